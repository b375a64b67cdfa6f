/*
 * Koin definition lambda that builds MainViewModel from the IUserManager the container has
 * registered.
 */
package sk.nortarix

import org.koin.core.definition.Definition
import sk.nortarix.model.manager.IUserManager
import sk.nortarix.viewModel.main.MainViewModel

internal val MainViewModelDefinition: Definition<MainViewModel> = {
    MainViewModel(get<IUserManager>())
}
