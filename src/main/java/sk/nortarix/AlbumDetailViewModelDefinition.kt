/*
 * Creates an AlbumDetailViewModel for Koin from one caller-passed value, plus the album repository
 * and sync manager resolved from the scope.
 */
package sk.nortarix

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sk.nortarix.model.manager.ISyncManager
import sk.nortarix.model.repository.IAlbumRepository
import sk.nortarix.viewModel.album.AlbumDetailViewModel

internal object AlbumDetailViewModelDefinition : Function2<Scope, DefinitionParameters, AlbumDetailViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AlbumDetailViewModel {
        // The caller's value must be the first definition parameter passed.
        return AlbumDetailViewModel(
            params.component1(),
            scope.get<IAlbumRepository>(),
            scope.get<ISyncManager>()
        )
    }
}
