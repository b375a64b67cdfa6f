/*
 * Creates a LoginViewModel for Koin, injecting the user manager resolved from the scope and
 * ignoring definition parameters.
 */
package sk.nortarix

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sk.nortarix.model.manager.IUserManager
import sk.nortarix.viewModel.login.LoginViewModel

internal object LoginViewModelDefinition : Function2<Scope, DefinitionParameters, LoginViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): LoginViewModel {
        return LoginViewModel(
            scope.get<IUserManager>()
        )
    }
}
