/*
 * Declares the banknote store: bulk insert, queries by sale point or filter, lookups by id or
 * apiId that return null when nothing matches, and clearUserData.
 */
package sk.nortarix.model.repository

import io.realm.RealmResults
import sk.nortarix.model.pojo.Banknote
import sk.nortarix.model.pojo.Filter
import sk.nortarix.model.pojo.SalePoint

interface IBanknoteRepository : IRealmRepository, IContainUserDataRepository {

    fun addBanknotes(list: List<Banknote>)
    fun getBanknotes(salePoint: SalePoint): RealmResults<Banknote>
    fun getBanknotes(filter: Filter): RealmResults<Banknote>
    fun getBanknote(id: String): Banknote?
    fun getBanknoteByApiId(apiId: String): Banknote?
}
