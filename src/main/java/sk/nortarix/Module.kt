/*
 * Builds the app's Koin dependency graph: each declaration function adds definitions to a Koin
 * Module it is given. Preferences, the Realm database, managers, repositories and networking
 * pieces are singles, so one instance is shared across the app. View models are factories, so each
 * request gets a new instance, and some of them take ids or image lists as parameters. Koin
 * resolves `get()` only when a definition is first created, and it can resolve across modules.
 * UserManager's IApiService and IUserRepository, for example, only need to be declared in some
 * module loaded into the same Koin context.
 */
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
import org.koin.core.module.Module
import sk.nortarix.model.manager.ILocationManager
import sk.nortarix.model.manager.ISyncManager
import sk.nortarix.model.manager.IUserManager
import sk.nortarix.model.manager.LocationManager
import sk.nortarix.model.manager.UserManager
import sk.nortarix.model.net.IApiService
import sk.nortarix.model.repository.AlbumRepository
import sk.nortarix.model.repository.BanknoteRepository
import sk.nortarix.model.repository.CategoryRepository
import sk.nortarix.model.repository.CountryRepository
import sk.nortarix.model.repository.IAlbumRepository
import sk.nortarix.model.repository.IBanknoteRepository
import sk.nortarix.model.repository.ICategoryRepository
import sk.nortarix.model.repository.ICountryRepository
import sk.nortarix.model.repository.INewsRepository
import sk.nortarix.model.repository.ISalePointRepository
import sk.nortarix.model.repository.IUserRepository
import sk.nortarix.model.repository.NewsRepository
import sk.nortarix.model.repository.RealmMigrations
import sk.nortarix.model.repository.SalePointRepository
import sk.nortarix.view.activity.base.ActivityProvider
import sk.nortarix.viewModel.banknote.BanknoteDetailViewModel
import sk.nortarix.viewModel.banknote.ImageGalleryViewModel
import sk.nortarix.viewModel.banknote.SalePointAddRatingViewModel
import sk.nortarix.viewModel.banknote.SalePointBanknotesViewModel
import sk.nortarix.viewModel.banknote.SalePointDetailViewModel
import sk.nortarix.viewModel.catalogue.CatalogueListViewModel
import sk.nortarix.viewModel.catalogue.CatalogueMapViewModel
import sk.nortarix.viewModel.catalogue.CatalogueViewModel
import sk.nortarix.viewModel.launch.EnterViewModel
import sk.nortarix.viewModel.launch.LaunchViewModel
import sk.nortarix.viewModel.news.NewsArticleDetailViewModel
import sk.nortarix.viewModel.other.GetLocationViewModel

/**
 * Returns the alias of an AES256-GCM master key held in the Android Keystore, creating the key on
 * first use; the getter runs on every access.
 */
private val Context.masterKey: String
    get() {
        return MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
    }

/**
 * Opens the "nortarix" preference file with AES256-SIV for keys and AES256-GCM for values. SIV is
 * deterministic, so a given key name always encrypts to the same stored name and can be looked up
 * again.
 */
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
        // Deleting first means the fallback file starts empty, so every value saved before is
        // lost.
        this.getSharedPreferences("nortarix", Context.MODE_PRIVATE)
    }
}

/**
 * Raise App.realmSchemaVersion together with a matching step in RealmMigrations whenever the model changes.
 */
private fun Context.realm(): Realm {
    // When the stored database's schema version is lower than App.realmSchemaVersion, Realm runs
    // RealmMigrations while opening it.
    val config = RealmConfiguration.Builder()
            .name("nortarix.realm")
            .schemaVersion(App.realmSchemaVersion)
            .migration(RealmMigrations())
            .build()
    // Realm instances are tied to the thread that opened them, and because this is a single, the
    // instance kept is the one from whichever thread first resolves it.
    return Realm.getInstance(config)
}

fun managerModuleDeclaration(module: Module) = with(module) {
    single<SharedPreferences> { androidContext().sharedPreferencesDefinition() }
    single<ISyncManager>(definition = SyncManagerFactory)
    single<IUserManager> {
        // The repository and sync manager are passed as lambdas, so they are resolved only when
        // UserManager invokes them, not when it is constructed.
        UserManager(get<SharedPreferences>(), { get<IUserRepository>() }, { get<ISyncManager>() }, get<IApiService>())
    }
    single<ILocationManager> { LocationManager(get<ActivityProvider>()) }
}

fun othersModuleDeclaration(module: Module) = with(module) {
    // The Context here is the one registered with androidContext when Koin was started.
    single<PlacesClient> { Places.createClient(get<Context>()) }
}

fun repositoryModuleDeclaration(module: Module) = with(module) {
    // Declared without an explicit type, so it binds as Realm, and the bare `get()` calls in the
    // repositories below receive this shared instance.
    single { androidContext().realm() }
    single<INewsRepository> { NewsRepository(get()) }
    single<ICountryRepository> { CountryRepository(get()) }
    single<ICategoryRepository> { CategoryRepository(get()) }
    single<IUserRepository>(definition = UserRepositoryFactory)
    single<IBanknoteRepository> { BanknoteRepository(get()) }
    // SalePointRepository and AlbumRepository receive the same IBanknoteRepository single as every
    // other consumer.
    single<ISalePointRepository> { SalePointRepository(get(), get<IBanknoteRepository>()) }
    single<IAlbumRepository> { AlbumRepository(get(), get<IBanknoteRepository>()) }
}

fun retrofitModuleDeclaration(module: Module) = with(module) {
    single(definition = AuthInterceptorFactory)
    single(definition = GsonFactory)
    single(definition = OkHttpClientDefinition)
    single(definition = RetrofitDefinition)
}

/**
 * Every factory builds a new view model per request. Parameter lambdas destructure the values from
 * parametersOf in order, so callers must pass the id first, and for ImageGalleryViewModel the
 * image list second.
 */
fun viewModelModuleDeclaration(module: Module) = with(module) {

    factory { LaunchViewModel() }

    factory { EnterViewModel() }

    factory { (id: String) ->
        NewsArticleDetailViewModel(id, get())
    }

    factory { CatalogueViewModel(get(), get()) }

    factory { CatalogueListViewModel(get()) }

    factory { CatalogueMapViewModel(get(), get(), get()) }

    factory { GetLocationViewModel(get()) }

    factory { (id: String) ->
        BanknoteDetailViewModel(id, get())
    }

    factory { (id: String) ->
        SalePointDetailViewModel(id, get())
    }

    factory { (id: String, images: List<String>) ->
        ImageGalleryViewModel(id, images)
    }

    factory { (id: String) -> SalePointBanknotesViewModel(id, get(), get()) }

    factory { (id: String) ->
        SalePointAddRatingViewModel(id, get(), get())
    }

    factory(definition = AlbumAddBanknoteChooseAlbumViewModelDefinition)
    factory(definition = AlbumAddBanknoteViewModelDefinition)
    factory(definition = AlbumAddDateViewModelDefinition)
    factory(definition = AlbumAddInputNumberViewModelDefinition)
    factory(definition = AlbumAddNoteViewModelDefinition)
    factory(definition = AlbumDetailViewModelDefinition)
    factory(definition = AlbumsViewModelDefinition)
    factory(definition = ChangePasswordViewModelDefinition)
    factory(definition = ForgotPasswordViewModelDefinition)
    factory(definition = LoginViewModelDefinition)
    factory(definition = MainViewModelDefinition)
    factory(definition = NewsArticlesViewModelDefinition)
    factory(definition = NewsBanknotesViewModelDefinition)
    factory(definition = NewsViewModelDefinition)
    factory(definition = NotLoggedInViewModelDefinition)
    factory(definition = ProfileViewModelDefinition)
    factory(definition = RegisterViewModelDefinition)
    factory(definition = SettingsViewModelDefinition)
}
