/*
 * Creates a ProfileViewModel for Koin from the user manager and the user repository, both resolved
 * from the scope in constructor order; definition parameters are ignored.
 */
package sk.nortarix

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sk.nortarix.model.manager.IUserManager
import sk.nortarix.model.repository.IUserRepository
import sk.nortarix.viewModel.profile.ProfileViewModel

internal object ProfileViewModelDefinition : Function2<Scope, DefinitionParameters, ProfileViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ProfileViewModel {
        return ProfileViewModel(
            scope.get<IUserManager>(),
            scope.get<IUserRepository>()
        )
    }
}
