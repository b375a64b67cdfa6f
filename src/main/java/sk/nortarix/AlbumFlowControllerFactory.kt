/*
 * Builds the album flow controller for Koin, resolving three constructor arguments from the scope
 * by type and passing a lookup bound to that same scope.
 */
package sk.nortarix

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sk.nortarix.view.flowControl.AlbumFlowController

internal object AlbumFlowControllerFactory : Function2<Scope, DefinitionParameters, AlbumFlowController> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AlbumFlowController {
        return AlbumFlowController(scope.get(), scope.get(), scope.get(), BanknoteDetailFlowControllerLookup(scope))
    }
}
