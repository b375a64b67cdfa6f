/*
 * Creates an AlbumAddBanknoteChooseAlbumViewModel for Koin from one value the caller passes and
 * five dependencies resolved from the scope.
 */
package sk.nortarix

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sk.nortarix.model.manager.ISyncManager
import sk.nortarix.model.repository.IAlbumRepository
import sk.nortarix.model.repository.IBanknoteRepository
import sk.nortarix.model.repository.ICategoryRepository
import sk.nortarix.model.repository.ICountryRepository
import sk.nortarix.viewModel.album.AlbumAddBanknoteChooseAlbumViewModel

internal object AlbumAddBanknoteChooseAlbumViewModelDefinition : Function2<Scope, DefinitionParameters, AlbumAddBanknoteChooseAlbumViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AlbumAddBanknoteChooseAlbumViewModel {
        // The first definition parameter is read by position, so callers must pass it first; each
        // scope.get fails if its interface has no registered definition.
        return AlbumAddBanknoteChooseAlbumViewModel(
            params.component1(),
            scope.get<IAlbumRepository>(),
            scope.get<IBanknoteRepository>(),
            scope.get<ICategoryRepository>(),
            scope.get<ICountryRepository>(),
            scope.get<ISyncManager>()
        )
    }
}
