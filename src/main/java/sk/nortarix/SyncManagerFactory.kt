/*
 * Builds the sync manager for Koin. The first four arguments are resolved from the scope at once,
 * while Realm and seven repositories arrive as providers that query the scope only when the
 * manager invokes them.
 */
package sk.nortarix

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sk.nortarix.model.manager.SyncManager

internal object SyncManagerFactory : Function2<Scope, DefinitionParameters, SyncManager> {
    // Repositories and Realm are handed over as lazy providers resolved from the scope on demand.
    override fun invoke(scope: Scope, params: DefinitionParameters): SyncManager {
        // Because the providers defer resolution, the dependencies they wrap need not be
        // resolvable at the moment the manager is built.
        return SyncManager(scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                RealmProvider(scope),
                NewsRepositoryProvider(scope),
                CountryRepositoryProvider(scope),
                CategoryRepositoryProvider(scope),
                SalePointRepositoryProvider(scope),
                BanknoteRepositoryProvider(scope),
                AlbumRepositoryProvider(scope),
                UserRepositoryProvider(scope))
    }
}
