/*
 * Koin definition lambda that builds NewsBanknotesViewModel around the INewsRepository resolved
 * from the container.
 */
package sk.nortarix

import org.koin.core.definition.Definition
import sk.nortarix.model.repository.INewsRepository
import sk.nortarix.viewModel.news.NewsBanknotesViewModel

internal val NewsBanknotesViewModelDefinition: Definition<NewsBanknotesViewModel> = {
    NewsBanknotesViewModel(get<INewsRepository>())
}
