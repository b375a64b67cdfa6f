/*
 * Creates an AlbumAddNoteViewModel for Koin from the single value the caller passes, with no
 * dependencies taken from the scope.
 */
package sk.nortarix

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sk.nortarix.viewModel.album.AlbumAddNoteViewModel

internal object AlbumAddNoteViewModelDefinition : Function2<Scope, DefinitionParameters, AlbumAddNoteViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AlbumAddNoteViewModel {
        return AlbumAddNoteViewModel(
            params.component1()
        )
    }
}
