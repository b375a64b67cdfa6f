/*
 * Declares the sale point store: bulk insert, filtered or full results, and lookups by id or apiId
 * that may return null.
 */
package sk.nortarix.model.repository

import io.realm.RealmResults
import sk.nortarix.model.pojo.Filter
import sk.nortarix.model.pojo.SalePoint

interface ISalePointRepository : IRealmRepository {

    fun addSalePoints(list: List<SalePoint>)
    fun getSalePoints(filter: Filter): RealmResults<SalePoint>
    val salePoints: RealmResults<SalePoint>
    fun getSalePoint(id: String): SalePoint?
    fun getSalePointByApiId(apiId: String): SalePoint?
}
