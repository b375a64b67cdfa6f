/*
 * Builds the profile flow controller for Koin, filling all four constructor arguments from the
 * scope, each resolved by the parameter type it lands in.
 */
package sk.nortarix

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sk.nortarix.view.flowControl.ProfileFlowController

internal object ProfileFlowControllerFactory : Function2<Scope, DefinitionParameters, ProfileFlowController> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ProfileFlowController {
        return ProfileFlowController(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
