/*
 * Wraps a NewsArticle for a list row, seeding LiveData with its title and text once and taking its
 * id for HasId.
 */
package sk.nortarix.viewModel.row

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jaldelin.androidbaselibrary.model.HasId

import sk.nortarix.model.pojo.NewsArticle

class ArticleRowViewModel(val article: NewsArticle) : ViewModel(), HasId {

    override val id: String = article.id

    val header = MutableLiveData<String>(article.title)

    val text = MutableLiveData<String>(article.text)
}
