/*
 * Declares the category store: bulk insert, a full list and a lookup by id.
 */
package sk.nortarix.model.repository

import io.realm.RealmResults
import sk.nortarix.model.pojo.Category

interface ICategoryRepository : IRealmRepository {

    fun addCategories(list: List<Category>)
    fun getCategories(): RealmResults<Category>
    fun getCategory(id: String): Category?
}
