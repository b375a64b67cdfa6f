/*
 * Creates a SettingsViewModel for Koin from four scope-resolved dependencies and no definition
 * parameters.
 */
package sk.nortarix

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sk.nortarix.model.manager.ISyncManager
import sk.nortarix.model.repository.ICategoryRepository
import sk.nortarix.model.repository.ICountryRepository
import sk.nortarix.model.repository.IUserRepository
import sk.nortarix.viewModel.profile.SettingsViewModel

internal object SettingsViewModelDefinition : Function2<Scope, DefinitionParameters, SettingsViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SettingsViewModel {
        // Each get names its interface, so putting these arguments out of step with the
        // constructor would fail to compile rather than inject the wrong object.
        return SettingsViewModel(
            scope.get<IUserRepository>(),
            scope.get<ISyncManager>(),
            scope.get<ICategoryRepository>(),
            scope.get<ICountryRepository>()
        )
    }
}
