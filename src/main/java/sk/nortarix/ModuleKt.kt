package sk.nortarix

import android.app.Application
import android.content.Context
import org.koin.dsl.module
import retrofit2.Retrofit
import sk.nortarix.model.net.IApiService
import sk.nortarix.model.net.NetworkProvider
import sk.nortarix.view.activity.base.ActivityProvider
import sk.nortarix.view.flowControl.AlbumFlowController

val appModule = module {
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
    single(definition = LaunchFlowControllerDefinition)
    single(definition = LoginFlowControllerDefinition)
    single(definition = MainFlowControllerDefinition)
    single(definition = NewsFlowControllerDefinition)
    single(definition = CatalogueFlowControllerDefinition)
    // BanknoteDetailFlowController needs AlbumFlowController, and AlbumFlowController needs it
    // back; the lazy lookup below keeps that cycle from recursing.
    single(definition = BanknoteDetailFlowControllerDefinition)
    // The banknote detail controller is resolved from this scope only when first needed
    single { AlbumFlowController(lazy(BanknoteDetailFlowControllerLookup(this))) }
}

val repositoryModule = module {
    repositoryModuleDeclaration(this)
}

val othersModule = module {
    othersModuleDeclaration(this)
}
