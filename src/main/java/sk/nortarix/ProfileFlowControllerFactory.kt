package sk.nortarix

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sk.nortarix.view.flowControl.ProfileFlowController

internal object ProfileFlowControllerFactory : Function2<Scope, DefinitionParameters, ProfileFlowController> {
    override fun invoke(viewModelScope: Scope, it: DefinitionParameters): ProfileFlowController {
        // Every get() must find a definition of the matching parameter type, otherwise
        // construction throws.
        return ProfileFlowController(viewModelScope.get(), viewModelScope.get(), viewModelScope.get(), viewModelScope.get())
    }
}
