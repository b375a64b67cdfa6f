/*
 * Koin definition lambda that builds NewsArticlesViewModel by resolving its three repository
 * dependencies from the container.
 */
package sk.nortarix

import org.koin.core.definition.Definition
import sk.nortarix.model.repository.ICategoryRepository
import sk.nortarix.model.repository.ICountryRepository
import sk.nortarix.model.repository.INewsRepository
import sk.nortarix.viewModel.news.NewsArticlesViewModel

internal val NewsArticlesViewModelDefinition: Definition<NewsArticlesViewModel> = {
    NewsArticlesViewModel(
        get<INewsRepository>(),
        get<ICategoryRepository>(),
        get<ICountryRepository>()
    )
}
