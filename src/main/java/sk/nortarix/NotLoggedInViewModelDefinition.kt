/*
 * Creates a NotLoggedInViewModel for Koin with no dependencies; both the scope and the definition
 * parameters go unused.
 */
package sk.nortarix

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sk.nortarix.viewModel.login.NotLoggedInViewModel

internal object NotLoggedInViewModelDefinition : Function2<Scope, DefinitionParameters, NotLoggedInViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): NotLoggedInViewModel {
        return NotLoggedInViewModel()
    }
}
