/*
 * Drives a filterable, searchable list of news articles backed by Realm results. Typed search text
 * is debounced through a handler and written into the shared Filter object. Each change to filter
 * calls refresh and updates the active-filter count, and getData queries the repository with that
 * current filter. Category and country lists are copied out of Realm once for the filter UI.
 * Observers and pending searches are removed and all three repositories closed in onCleared.
 */
package sk.nortarix.viewModel.news

import android.os.Handler

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent

import io.realm.RealmResults

import sk.nortarix.extension.notifyObserver
import sk.nortarix.model.pojo.Category
import sk.nortarix.model.pojo.Country
import sk.nortarix.model.pojo.Filter
import sk.nortarix.model.pojo.NewsArticle
import sk.nortarix.model.repository.ICategoryRepository
import sk.nortarix.model.repository.ICountryRepository
import sk.nortarix.model.repository.INewsRepository
import sk.nortarix.viewModel.base.BaseRealmListViewModel
import sk.nortarix.viewModel.row.ArticleRowViewModel

class NewsArticlesViewModel(
    private val newsRepository: INewsRepository,
    private val categoryRepository: ICategoryRepository,
    private val countryRepository: ICountryRepository
) : BaseRealmListViewModel<NewsArticle, ArticleRowViewModel>() {
    // Private
    private val filterObserver = Observer<Filter> { onFilterChanged() }
    /**
     * Both observers are registered with observeForever, so they are not tied to any lifecycle and
     * must be removed in onCleared.
     */
    private val searchTextObserver = Observer<String> { search(it) }
    /**
     * A Handler built without a looper binds to the constructing thread's looper; it schedules the
     * delayed searches.
     */
    private val searchHandler = Handler()

    // MutableLiveData
    val searchText = MutableLiveData<String>()
    val filterEvent = SingleUnitLiveEvent()
    val filterCount = MutableLiveData(0)

    /**
     * copyFromRealm yields unmanaged copies, so these lists stay readable after the repositories
     * are closed in onCleared.
     */
    val categories: List<Category> = categoryRepository.realm.copyFromRealm(categoryRepository.getCategories())
    val countries: List<Country> = countryRepository.realm.copyFromRealm(countryRepository.getCountries())

    // Public
    val filter = MutableLiveData(Filter())

    /**
     * Runs after the fields above are initialized. filter already holds a value, so LiveData
     * delivers it at once and onFilterChanged runs during construction; searchText is still empty
     * and does not fire yet.
     */
    init {
        searchText.observeForever(searchTextObserver)
        filter.observeForever(filterObserver)
    }

    /**
     * Throws if filter is ever set to null; the query always uses the current Filter instance.
     */
    override fun getData(): RealmResults<NewsArticle> = newsRepository.getNewsArticles(filter.value!!)

    private fun search(text: String) {
        // Posted runnables carry message code 0, so removing code 0 drops a search still waiting;
        // typing a, ab, abc less than 750 ms apart applies only abc, 750 ms after the last change.
        searchHandler.removeMessages(0)
        searchHandler.postDelayed({
            // The Filter is changed in place, keeping the same reference, and notifyObserver is
            // then called on filter.
            filter.value?.apply { name = text }
            filter.notifyObserver()
        }, 750)
    }

    private fun onFilterChanged() {
        refresh()
        filterCount.value = filter.value!!.count
    }

    override fun onCleared() {
        super.onCleared()
        newsRepository.close()
        categoryRepository.close()
        countryRepository.close()

        // Cancels a search still waiting, so it cannot touch filter once the ViewModel is cleared.
        searchHandler.removeMessages(0)
        searchText.removeObserver(searchTextObserver)
        filter.removeObserver(filterObserver)
    }
}
