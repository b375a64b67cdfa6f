/*
 * Creates an AlbumAddDateViewModel for Koin from the single value the caller passes; nothing is
 * resolved from the scope.
 */
package sk.nortarix

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sk.nortarix.viewModel.album.AlbumAddDateViewModel

internal object AlbumAddDateViewModelDefinition : Function2<Scope, DefinitionParameters, AlbumAddDateViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AlbumAddDateViewModel {
        return AlbumAddDateViewModel(
            params.component1()
        )
    }
}
