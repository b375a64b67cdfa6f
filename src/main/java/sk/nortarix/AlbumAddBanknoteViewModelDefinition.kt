/*
 * Creates an AlbumAddBanknoteViewModel for Koin from two caller-passed values and three
 * dependencies resolved from the scope.
 */
package sk.nortarix

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sk.nortarix.model.manager.ISyncManager
import sk.nortarix.model.repository.IAlbumRepository
import sk.nortarix.model.repository.IBanknoteRepository
import sk.nortarix.viewModel.album.AlbumAddBanknoteViewModel

internal object AlbumAddBanknoteViewModelDefinition : Function2<Scope, DefinitionParameters, AlbumAddBanknoteViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AlbumAddBanknoteViewModel {
        // Parameters are read by position, and their types are inferred from the constructor, so
        // passing them in another order is not caught at compile time; here the banknote
        // repository comes before the album repository.
        return AlbumAddBanknoteViewModel(
            params.component1(),
            params.component2(),
            scope.get<IBanknoteRepository>(),
            scope.get<IAlbumRepository>(),
            scope.get<ISyncManager>()
        )
    }
}
