/*
 * Creates an AlbumAddInputNumberViewModel for Koin only from three caller-passed values, which are
 * read by position with types inferred from the constructor, so an out-of-order call is not caught
 * at compile time.
 */
package sk.nortarix

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sk.nortarix.viewModel.album.AlbumAddInputNumberViewModel

internal object AlbumAddInputNumberViewModelDefinition : Function2<Scope, DefinitionParameters, AlbumAddInputNumberViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AlbumAddInputNumberViewModel {
        return AlbumAddInputNumberViewModel(
            params.component1(),
            params.component2(),
            params.component3()
        )
    }
}
