/*
 * Declares the Koin modules. appModule and apiModule hold their single definitions inline. The
 * other modules delegate to declaration functions that receive the module being built.
 */
package sk.nortarix

import android.app.Application
import android.content.Context
import org.koin.dsl.module
import retrofit2.Retrofit
import sk.nortarix.model.net.IApiService
import sk.nortarix.model.net.NetworkProvider
import sk.nortarix.view.activity.base.ActivityProvider

val appModule = module {
    // Both singles take their argument from the container, so an Application and a Context must be
    // registered there before first use.
    single { ActivityProvider(get<Application>()) }
    single { NetworkProvider(get<Context>()) }
}

val apiModule = module {
    // Takes Retrofit from whichever loaded module declares it; without one, the first get fails.
    single { get<Retrofit>().create(IApiService::class.java) }
}

val retrofitModule = module {
    retrofitModuleDeclaration(this)
}

val viewModelModule = module {
    viewModelModuleDeclaration(this)
}

val managerModule = module {
    managerModuleDeclaration(this)
}

val flowControllerModule = module {
    FlowControllerModule(this)
}

val repositoryModule = module {
    repositoryModuleDeclaration(this)
}

val othersModule = module {
    othersModuleDeclaration(this)
}
