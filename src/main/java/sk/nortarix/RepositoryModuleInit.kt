/*
 * Registers repository bindings on a Koin module. Every binding is a factory, so each resolution
 * builds a new repository. Constructors pull their dependencies from the same module, starting
 * with Realm. IUserRepository reuses the shared UserRepositoryFactory definition instead of an
 * inline lambda. Invoke must run on the module before any of these types are resolved.
 */
package sk.nortarix

import io.realm.Realm
import org.koin.core.module.Module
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
import sk.nortarix.model.repository.SalePointRepository

/**
 * Module providing repositories
 */
internal object RepositoryModuleInit : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Because this is a factory, every get() for Realm calls getDefaultInstance() again rather
        // than sharing one instance.
        module.factory<Realm> { Realm.getDefaultInstance() }

        module.factory<INewsRepository> {
            NewsRepository(get())
        }

        module.factory<ICountryRepository> {
            CountryRepository(get())
        }
        module.factory<ICategoryRepository> {
            CategoryRepository(get())
        }
        module.factory<IBanknoteRepository> {
            BanknoteRepository(get())
        }

        module.factory<ISalePointRepository> {
            // Both arguments are resolved by type from SalePointRepository's constructor parameter
            // types.
            SalePointRepository(get(), get())
        }

        module.factory<IAlbumRepository> {
            AlbumRepository(get(), get())
        }

        // UserRepositoryFactory resolves Realm, IAlbumRepository and IBanknoteRepository, so those
        // bindings above must stay registered.
        module.factory<IUserRepository>(definition = UserRepositoryFactory)
    }
}
