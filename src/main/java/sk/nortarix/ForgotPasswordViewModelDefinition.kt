/*
 * Creates a ForgotPasswordViewModel for Koin with the API service resolved from the scope; any
 * definition parameters passed are ignored.
 */
package sk.nortarix

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sk.nortarix.model.net.IApiService
import sk.nortarix.viewModel.login.ForgotPasswordViewModel

internal object ForgotPasswordViewModelDefinition : Function2<Scope, DefinitionParameters, ForgotPasswordViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ForgotPasswordViewModel {
        return ForgotPasswordViewModel(
            scope.get<IApiService>()
        )
    }
}
