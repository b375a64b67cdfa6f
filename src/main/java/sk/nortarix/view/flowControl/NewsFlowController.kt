/*
 * Routes navigation for the news section. It builds the news root fragment and opens an article
 * detail screen, either directly by id or when the articles fragment reports a selection. Banknote
 * selection is handed to the banknote detail flow. Navigation uses the activity passed in or the
 * selecting fragment's own activity.
 */
package sk.nortarix.view.flowControl

import com.jaldelin.androidbaselibrary.view.activity.BaseActivity

import sk.nortarix.model.pojo.Banknote
import sk.nortarix.view.fragment.news.NewsArticleDetailFragment
import sk.nortarix.view.fragment.news.NewsArticlesFragment
import sk.nortarix.view.fragment.news.NewsArticlesFragmentNavigable
import sk.nortarix.view.fragment.news.NewsBanknotesFragment
import sk.nortarix.view.fragment.news.NewsBanknotesFragmentNavigable
import sk.nortarix.view.fragment.news.NewsFragment

class NewsFlowController(
    private val banknoteDetailFlowController: BanknoteDetailFlowController
) :
    NewsArticlesFragmentNavigable,
    NewsBanknotesFragmentNavigable {

    /**
     * Returns a new NewsFragment from the navigator instead of switching to it, unlike the other
     * methods here.
     */
    fun getRootFragment(activity: BaseActivity<*>): NewsFragment {
        return activity.fragmentNavigator.createFragment(NewsFragment::class)
    }

    /**
     * Opens the article detail screen directly for a known article id.
     */
    fun start(activity: BaseActivity<*>, newsArticleId: String) {
        activity.fragmentNavigator.switch(NewsArticleDetailFragment::class, newsArticleId)
    }

    override fun newsArticlesFragmentDidSelectArticle(
        newsArticlesFragment: NewsArticlesFragment,
        newsArticleId: String
    ) {
        newsArticlesFragment.baseActivity.fragmentNavigator.switch(NewsArticleDetailFragment::class, newsArticleId)
    }

    override fun newsBanknotesFragmentDidSelectBanknote(
        newsBanknotesFragment: NewsBanknotesFragment,
        banknote: Banknote
    ) {
        // Banknote detail navigation is delegated, passing only the banknote id and the fragment's
        // activity.
        banknoteDetailFlowController.start(newsBanknotesFragment.baseActivity, banknote.id)
    }
}
