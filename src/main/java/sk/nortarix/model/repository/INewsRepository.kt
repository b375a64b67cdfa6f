/*
 * Declares the news store: bulk insert of articles, filtered queries, lookups by id or apiId that
 * may return null, and a query for new banknotes.
 */
package sk.nortarix.model.repository

import io.realm.RealmResults
import sk.nortarix.model.pojo.Banknote
import sk.nortarix.model.pojo.Filter
import sk.nortarix.model.pojo.NewsArticle

interface INewsRepository : IRealmRepository {

    fun addArticles(list: List<NewsArticle>)
    fun getNewsArticles(filter: Filter): RealmResults<NewsArticle>
    fun getNewsArticle(id: String): NewsArticle?
    fun getNewsArticleByApiId(apiId: String): NewsArticle?
    fun getNewBanknotes(): RealmResults<Banknote>
}
