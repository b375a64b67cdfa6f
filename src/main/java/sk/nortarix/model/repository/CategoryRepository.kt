/*
 * Stores categories in a Realm supplied by the caller and reads them back, either all of them
 * sorted by name or one by id.
 */
package sk.nortarix.model.repository

import io.realm.Realm
import io.realm.RealmResults
import sk.nortarix.extension.executeTransactionSafe
import sk.nortarix.model.pojo.Category

class CategoryRepository(override val realm: Realm) : ICategoryRepository {

    override fun addCategories(list: List<Category>) {
        realm.executeTransactionSafe {
            it.apply {
                list.forEach {
                    // copyToRealmOrUpdate replaces an existing category that has the same primary
                    // key instead of adding a duplicate.
                    copyToRealmOrUpdate(it)
                }
            }
        }
    }

    override fun getCategories(): RealmResults<Category> {
        return realm.where(Category::class.java).sort("name").findAll()
    }

    override fun getCategory(id: String): Category? {
        return realm.where(Category::class.java).equalTo("id", id).findFirst()
    }
}
