/*
 * Koin definition lambda that builds NewsViewModel, which needs no injected dependencies.
 */
package sk.nortarix

import org.koin.core.definition.Definition
import sk.nortarix.viewModel.news.NewsViewModel

internal val NewsViewModelDefinition: Definition<NewsViewModel> = {
    NewsViewModel()
}
