/*
 * Creates a RegisterViewModel for Koin, injecting the user manager resolved from the scope;
 * definition parameters passed by the caller are ignored.
 */
package sk.nortarix

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sk.nortarix.model.manager.IUserManager
import sk.nortarix.viewModel.login.RegisterViewModel

internal object RegisterViewModelDefinition : Function2<Scope, DefinitionParameters, RegisterViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): RegisterViewModel {
        return RegisterViewModel(
            scope.get<IUserManager>()
        )
    }
}
