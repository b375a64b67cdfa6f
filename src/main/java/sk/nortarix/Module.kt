package sk.nortarix

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import io.realm.Realm
import io.realm.RealmConfiguration
import java.security.InvalidKeyException
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import sk.nortarix.model.manager.ILocationManager
import sk.nortarix.model.manager.ISyncManager
import sk.nortarix.model.manager.IUserManager
import sk.nortarix.model.manager.LocationManager
import sk.nortarix.model.manager.SyncManager
import sk.nortarix.model.manager.UserManager
import sk.nortarix.model.net.IApiService
import sk.nortarix.model.repository.AlbumRepository
import sk.nortarix.model.repository.BanknoteRepository
import sk.nortarix.model.repository.CategoryRepository
import sk.nortarix.model.repository.CountryRepository
import sk.nortarix.model.repository.IAlbumRepository
import sk.nortarix.model.repository.IBanknoteRepository
import sk.nortarix.model.repository.ISalePointRepository
import sk.nortarix.model.repository.IUserRepository
import sk.nortarix.model.repository.NewsRepository
import sk.nortarix.model.repository.RealmMigrations
import sk.nortarix.model.repository.SalePointRepository
import sk.nortarix.view.activity.base.ActivityProvider

/**
 * Re-read on each access; getOrCreate creates the keystore key only the first time and returns its
 * alias.
 */
private val Context.masterKey: String
    get() {
        return MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
    }

private fun Context.sharedPreferencesDefinition(): SharedPreferences {
    return try {
        EncryptedSharedPreferences.create(
                "nortarix",
                masterKey,
                this,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
    } catch (ex: InvalidKeyException) {
        // The stored preferences can no longer be decrypted, so start over with plain ones
        deleteSharedPreferences("nortarix")
        // Deleting the file first means old encrypted entries are not read back as plain values;
        // the fresh store starts empty.
        this.getSharedPreferences("nortarix", Context.MODE_PRIVATE)
    }
}

/**
 * Raise schemaVersion together with a matching step in RealmMigrations whenever the model changes.
 */
private fun Context.realm(): Realm {
    val config = RealmConfiguration.Builder()
            .name("nortarix.realm")
            .schemaVersion(3)
            .migration(RealmMigrations())
            .build()
    // Realm instances are bound to the thread that opened them, so this single is usable only on
    // the thread that first resolves it.
    return Realm.getInstance(config)
}

val managerModule = module {
    single<SharedPreferences> { androidContext().sharedPreferencesDefinition() }
    single<ISyncManager> { SyncManager() }
    single<IUserManager> {
        // The repository and sync manager are passed as lambdas, so they are resolved only when
        // UserManager calls them, not when it is built.
        UserManager(get<SharedPreferences>(), { get<IUserRepository>() }, { get<ISyncManager>() }, get<IApiService>())
    }
    single<ILocationManager> { LocationManager(get<ActivityProvider>()) }
}

val othersModule = module {
    // Places.initialize must have run before createClient is called.
    single<PlacesClient> { Places.createClient(get<Context>()) }
}

val repositoryModule = module {
    single { androidContext().realm() }
    single { NewsRepository(get()) }
    single { CountryRepository(get()) }
    single { CategoryRepository(get()) }
    single<IBanknoteRepository> { BanknoteRepository(get()) }
    // Both repositories share one Realm and one banknote repository instance.
    single<ISalePointRepository> { SalePointRepository(get(), get<IBanknoteRepository>()) }
    single<IAlbumRepository> { AlbumRepository(get(), get<IBanknoteRepository>()) }
}
