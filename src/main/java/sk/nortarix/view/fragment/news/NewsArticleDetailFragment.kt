/*
 * Shows the detail screen for one news article, with a view model built from the fragment's String
 * param. The fragment watches two view model streams. When the article changes, it shows or hides
 * the follow block, depending on whether the article's country has a non-empty Facebook URL. When
 * a follow event fires, it hands that URL to the system in an ACTION_VIEW intent.
 */
package sk.nortarix.view.fragment.news

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.lifecycle.Observer

import com.jaldelin.androidbaselibrary.model.ActionBarParams
import com.jaldelin.androidbaselibrary.view.extension.setVisibleOrGone

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import sk.nortarix.R
import sk.nortarix.databinding.FragmentNewsArticleDetailBinding
import sk.nortarix.extension.stringRes
import sk.nortarix.view.fragment.base.ESBaseFragment
import sk.nortarix.viewModel.news.NewsArticleDetailViewModel

class NewsArticleDetailFragment : ESBaseFragment<NewsArticleDetailViewModel,
        FragmentNewsArticleDetailBinding, String>() {

    override val actionBarParams: ActionBarParams =
        ActionBarParams(
            leftButton = leftButton,
            centerText = centerText(R.string.news_articles_detail_title.stringRes()))

    override fun inflateBindingLayout(inflater: LayoutInflater): FragmentNewsArticleDetailBinding {
        return FragmentNewsArticleDetailBinding.inflate(inflater)
    }

    override fun setupViewModel(): NewsArticleDetailViewModel {
        // Koin passes param into the view model's constructor through parametersOf.
        return getViewModel<NewsArticleDetailViewModel>(parameters = { parametersOf(param) }).apply {
            followEvent.observe(this@NewsArticleDetailFragment, Observer {
                // A follow event does nothing if any step of this chain is null: no article yet,
                // no country, or no URL.
                viewModel.article.value?.country?.facebookUrl?.let {
                    Intent(Intent.ACTION_VIEW, Uri.parse(it)).apply { startActivity(this) }
                }
            })
            article.observe(this@NewsArticleDetailFragment, Observer {
                // A null article counts as having no URL, so vFollow stays gone until an article
                // with a non-empty link arrives.
                requireView().findViewById<LinearLayout>(R.id.vFollow).setVisibleOrGone(!it?.country?.facebookUrl.isNullOrEmpty())
            })
        }
    }
}
