/*
 * Reads and writes news articles and recent banknotes in the injected Realm. Writes call
 * copyToRealmOrUpdateModifiable for each item inside executeTransactionSafe, and single lookups
 * use findFirst. List queries return live RealmResults sorted newest first by createdAt, and in
 * getNewsArticles a Filter field that is empty adds no condition.
 */
package sk.nortarix.model.repository

import io.realm.Case
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import io.realm.kotlin.oneOf
import sk.nortarix.extension.copyToRealmOrUpdateModifiable
import sk.nortarix.extension.executeTransactionSafe
import sk.nortarix.extension.stripAccents
import sk.nortarix.model.other.Time
import sk.nortarix.model.pojo.Banknote
import sk.nortarix.model.pojo.Filter
import sk.nortarix.model.pojo.NewsArticle

/**
 * Handles news articles
 */
class NewsRepository(override val realm: Realm) : INewsRepository {

    /**
     * Every article in the list is written within one executeTransactionSafe call.
     */
    override fun addArticles(list: List<NewsArticle>) {
        realm.executeTransactionSafe {
            list.forEach { article ->
                it.copyToRealmOrUpdateModifiable(article, NewsArticle::class)
            }
        }
    }

    override fun getNewsArticle(id: String): NewsArticle? {
        return realm.where(NewsArticle::class.java)
                .equalTo("id", id)
                .findFirst()
    }

    override fun getNewsArticleByApiId(apiId: String): NewsArticle? {
        return realm.where(NewsArticle::class.java)
                .equalTo("apiId", apiId)
                .findFirst()
    }

    override fun getNewsArticles(filter: Filter): RealmResults<NewsArticle> {
        val query = realm.where(NewsArticle::class.java)

        if (filter.name.isNotEmpty()) {
            // The group keeps the OR inside the two text fields, so later filters join it by AND.
            // For example, name "x" with two categories gives (title or text contains x) and
            // category.id in those two ids.
            query.beginGroup()
                    .contains("titleStripped", filter.name.stripAccents(), Case.INSENSITIVE)
                    .or()
                    .contains("textStripped", filter.name.stripAccents(), Case.INSENSITIVE)
                    .endGroup()
        }
        
        if (filter.categories.isNotEmpty()) {
            query.oneOf("category.id", filter.categories.map { it.id }.toTypedArray())
        }

        if (filter.countries.isNotEmpty()) {
            query.oneOf("country.id", filter.countries.map { it.id }.toTypedArray())
        }

        query.sort("createdAt", Sort.DESCENDING)

        return query.findAll()
    }

    override fun getNewBanknotes(): RealmResults<Banknote> {
        // Only banknotes whose createdAt is later than the Time.monthAgo() cutoff are returned.
        return realm.where(Banknote::class.java)
                .greaterThan("createdAt", Time.monthAgo())
                .sort("createdAt", Sort.DESCENDING)
                .findAll()
    }

}
