/*
 * Creates an AlbumsViewModel for Koin entirely from the scope and ignores any definition
 * parameters; it needs album, category and country repositories plus the sync manager.
 */
package sk.nortarix

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sk.nortarix.model.manager.ISyncManager
import sk.nortarix.model.repository.IAlbumRepository
import sk.nortarix.model.repository.ICategoryRepository
import sk.nortarix.model.repository.ICountryRepository
import sk.nortarix.viewModel.album.AlbumsViewModel

internal object AlbumsViewModelDefinition : Function2<Scope, DefinitionParameters, AlbumsViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AlbumsViewModel {
        // Each get fails if that interface has no definition in the scope.
        return AlbumsViewModel(
            scope.get<IAlbumRepository>(),
            scope.get<ICategoryRepository>(),
            scope.get<ICountryRepository>(),
            scope.get<ISyncManager>()
        )
    }
}
