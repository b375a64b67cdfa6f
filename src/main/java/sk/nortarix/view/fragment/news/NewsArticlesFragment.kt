/*
 * Lists NewsArticle objects as rows inside the listRootView container, each wrapped in an
 * ArticleRowViewModel, and shows an empty-state header when there are none. A filter event from
 * the view model opens the news filter dialog. The dialog is seeded with the current filter and
 * the view model's categories and countries, and the chosen filter is written back to the view
 * model. Tapping a row sends only the article id to the injected NewsFlowController. Pressing Done
 * in the search field clears its focus and hides the keyboard.
 */
package sk.nortarix.view.fragment.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.jaldelin.androidbaselibrary.model.ActionBarParams
import com.jaldelin.androidbaselibrary.view.extension.hideKeyboard

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

import sk.nortarix.R
import sk.nortarix.databinding.FragmentNewsArticlesBinding
import sk.nortarix.databinding.LayoutEmptyBinding
import sk.nortarix.databinding.RowArticleBinding
import sk.nortarix.extension.stringRes
import sk.nortarix.model.pojo.NewsArticle
import sk.nortarix.view.dialog.OptionsDialog
import sk.nortarix.view.flowControl.NewsFlowController
import sk.nortarix.view.fragment.base.ESBaseRealmListCustomFragment
import sk.nortarix.viewModel.news.NewsArticlesViewModel
import sk.nortarix.viewModel.row.ArticleRowViewModel

class NewsArticlesFragment : ESBaseRealmListCustomFragment<NewsArticle, NewsArticlesViewModel,
        FragmentNewsArticlesBinding, ArticleRowViewModel, RowArticleBinding, Unit>() {

    override val actionBarParams: ActionBarParams =
        ActionBarParams(centerText = appTitle)

    /**
     * Koin resolves this lazily, on first use.
     */
    private val flowController: NewsFlowController by inject()

    override fun inflateBindingLayout(inflater: LayoutInflater): FragmentNewsArticlesBinding {
        return FragmentNewsArticlesBinding.inflate(inflater)
    }

    override fun inflateRowBinding(inflater: LayoutInflater, parent: ViewGroup): RowArticleBinding {
        return RowArticleBinding.inflate(inflater, parent, false)
    }

    /**
     * The list is placed inside this view, so the layout must contain listRootView.
     */
    override fun getListViewContainerId(): Int {
        return R.id.listRootView
    }

    /**
     * Shown instead of rows when the list has no data, with the articles-specific empty message.
     */
    override fun inflateEmptyDataBindingLayout(inflater: LayoutInflater): ViewDataBinding {
        return LayoutEmptyBinding.inflate(inflater).apply {
            tvHeader.text = R.string.news_articles_empty.stringRes()
        }
    }

    override fun mapObjectToViewModel(realmObject: NewsArticle): ArticleRowViewModel {
        return ArticleRowViewModel(realmObject)
    }

    override fun setupViewModel(): NewsArticlesViewModel {
        // Unlike the detail screen, this view model is created without parameters.
        return getViewModel<NewsArticlesViewModel>().apply {
            filterEvent.observe(this@NewsArticlesFragment, Observer {
                // The filter must already hold a value when a filter event fires, or the !!
                // throws. Applying a filter writes it back to viewModel.filter.
                OptionsDialog.showNewsFilter(this@NewsArticlesFragment, onDone = { newFilter ->
                    viewModel.filter.value = newFilter
                }, filter = viewModel.filter.value!!,
                    allCategories = viewModel.categories,
                    allCountries = viewModel.countries)
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Searching is driven by the field's contents, so this listener only handles the Done key.
        requireView().findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // This looks up etSearch again instead of using textView; here both refer to the
                // same field.
                requireView().findViewById<EditText>(R.id.etSearch).clearFocus()
                activity?.hideKeyboard()
            }
            // Returning false leaves the action unconsumed, so the framework's default Done
            // handling still runs after focus is cleared.
            return@setOnEditorActionListener false
        }
    }

    override fun onDataClick(data: ArticleRowViewModel, position: Int) {
        // Base click handling runs before navigation.
        super.onDataClick(data, position)
        // Only the article id is passed on, not the row view model, so the next screen receives a
        // String.
        flowController.newsArticlesFragmentDidSelectArticle(this, data.article.id)
    }
}
