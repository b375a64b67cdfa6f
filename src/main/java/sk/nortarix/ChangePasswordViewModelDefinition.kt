/*
 * Creates a ChangePasswordViewModel for Koin with the API service resolved from the scope;
 * definition parameters are not used.
 */
package sk.nortarix

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sk.nortarix.model.net.IApiService
import sk.nortarix.viewModel.profile.ChangePasswordViewModel

internal object ChangePasswordViewModelDefinition : Function2<Scope, DefinitionParameters, ChangePasswordViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ChangePasswordViewModel {
        return ChangePasswordViewModel(
            scope.get<IApiService>()
        )
    }
}
