/*
 * Lets a navigator react to an article being selected by its id.
 */
package sk.nortarix.view.fragment.news

interface NewsArticlesFragmentNavigable {
    fun newsArticlesFragmentDidSelectArticle(newsArticlesFragment: NewsArticlesFragment, newsArticleId: String)
}
