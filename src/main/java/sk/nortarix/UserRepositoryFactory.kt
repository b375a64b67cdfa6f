/*
 * Koin definition that creates a UserRepository from a Realm and the album and banknote
 * repositories, all resolved from the scope.
 */
package sk.nortarix

import io.realm.Realm
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sk.nortarix.model.repository.IAlbumRepository
import sk.nortarix.model.repository.IBanknoteRepository
import sk.nortarix.model.repository.UserRepository

internal object UserRepositoryFactory : (Scope, DefinitionParameters) -> UserRepository {
    /**
     * Each get() names its type explicitly, matching the Realm, IAlbumRepository and
     * IBanknoteRepository bindings in RepositoryModuleInit.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): UserRepository =
        UserRepository(scope.get<Realm>(), scope.get<IAlbumRepository>(), scope.get<IBanknoteRepository>())

}
