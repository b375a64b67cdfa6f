/*
 * Application subclass that initializes Realm, starts Koin with the app's modules, eagerly
 * resolves ActivityProvider and initializes Places with a key from resources. The Api enum derives
 * the API, full-image and thumbnail base URLs from one host prefix.
 */
package sk.nortarix

import android.app.Application
import com.google.android.libraries.places.api.Places
import io.realm.Realm
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import sk.nortarix.view.activity.base.ActivityProvider

class App: Application() {
    companion object {
        val api = Api.Public
        const val realmSchemaVersion: Long = 3
    }

    override fun onCreate() {
        super.onCreate()
        // Realm is initialized before Koin starts, so any definition that opens Realm finds it
        // ready.
        Realm.init(this)

        startKoin {
            androidContext(this@App)
            modules(
                listOf(
                    appModule,
                    retrofitModule,
                    apiModule,
                    viewModelModule,
                    managerModule,
                    flowControllerModule,
                    repositoryModule,
                    othersModule
                )
            )
        }

        // Resolve the ActivityProvider singleton eagerly at startup
        getKoin().rootScope.get<ActivityProvider>()

        Places.initialize(applicationContext, getString(R.string.nortarix_google_api_key))
    }

    enum class Api {
        Public,
        Testing;

        /**
         * The system property nortarix.api.prefix, when set, replaces the host for every URL.
         */
        private val prefix: String
            get() {
                return System.getProperty("nortarix.api.prefix") ?: when (this) {
                    Public  -> "https://app.service.example"
                    Testing -> "https://app.service.example/sandbox"
                }
            }
        val url: String
            get() = prefix + "/api/"
        val imageFullUrl: String
            get() = prefix + "/content/"
        /**
         * The base ends in "thumbnail_", so a name such as "x.jpg" appended directly gives
         * ".../content/thumbnail_x.jpg".
         */
        val imageThumbnailUrl: String
            get() = prefix + "/content/thumbnail_"
    }
}
