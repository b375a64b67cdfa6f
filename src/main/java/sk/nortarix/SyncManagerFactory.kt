package sk.nortarix

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sk.nortarix.model.manager.SyncManager

internal object SyncManagerFactory : Function2<Scope, DefinitionParameters, SyncManager> {
    // Repositories and Realm are handed over as lazy providers resolved from the scope on demand.
    override fun invoke(viewModelScope: Scope, it: DefinitionParameters): SyncManager {
        // The first four arguments are resolved immediately by parameter type, so those
        // definitions must exist before SyncManager is built.
        return SyncManager(viewModelScope.get(),
                viewModelScope.get(),
                viewModelScope.get(),
                viewModelScope.get(),
                RealmProvider(viewModelScope),
                NewsRepositoryProvider(viewModelScope),
                CountryRepositoryProvider(viewModelScope),
                CategoryRepositoryProvider(viewModelScope),
                SalePointRepositoryProvider(viewModelScope),
                BanknoteRepositoryProvider(viewModelScope),
                AlbumRepositoryProvider(viewModelScope),
                UserRepositoryProvider(viewModelScope))
    }
}
