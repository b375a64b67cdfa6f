/*
 * Holds one news article, looked up by id once at construction and wrapped in LiveData, plus a
 * follow event for the view to observe.
 */
package sk.nortarix.viewModel.news

import androidx.lifecycle.MutableLiveData

import com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent
import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel

import sk.nortarix.model.pojo.NewsArticle
import sk.nortarix.model.repository.INewsRepository

class NewsArticleDetailViewModel(newsArticleId: String, private val newsRepository: INewsRepository) : BaseViewModel() {
    // LiveData
    val article = MutableLiveData(newsRepository.getNewsArticle(newsArticleId))

    val followEvent = SingleUnitLiveEvent()

    override fun onCleared() {
        super.onCleared()
        // The article above came from this repository, so closing it waits until the ViewModel is
        // cleared.
        newsRepository.close()
    }
}
