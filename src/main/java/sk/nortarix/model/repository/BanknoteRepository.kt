/*
 * Reads and writes banknotes in a Realm database supplied by the caller. Writes run inside
 * executeTransactionSafe blocks, and reads build Realm queries that return live results or a
 * single object. The filter query adds one condition per non-empty criterion, and Realm joins
 * these with AND, so an empty filter returns every banknote sorted by series and then variant.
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
import sk.nortarix.model.pojo.Banknote
import sk.nortarix.model.pojo.Filter
import sk.nortarix.model.pojo.SalePoint

class BanknoteRepository(override val realm: Realm) : IBanknoteRepository {

    override fun addBanknotes(list: List<Banknote>) {
        realm.executeTransactionSafe {
            // it.apply makes the transaction's Realm the receiver, so
            // copyToRealmOrUpdateModifiable is called on it once per banknote, all within one
            // block.
            it.apply {
                list.forEach {
                    copyToRealmOrUpdateModifiable(it, Banknote::class)
                }
            }
        }
    }

    override fun getBanknotes(salePoint: SalePoint): RealmResults<Banknote> {
        // The path goes through the banknoteSalePoints link to its sale point, so a banknote
        // matches if any of its entries points at the given sale point.
        return realm.where(Banknote::class.java)
                .equalTo("banknoteSalePoints.salePoint.id", salePoint.id)
                .sort(arrayOf("series", "variant"), arrayOf(Sort.ASCENDING, Sort.ASCENDING))
                .findAll()
    }

    override fun getBanknotes(filter: Filter): RealmResults<Banknote> {
        val query = realm.where(Banknote::class.java)

        // The filter text is accent-stripped and matched case-insensitively against nameStripped
        // or descriptionStripped, and a match in either field is enough.
        if (filter.name.isNotEmpty()) {
            query.beginGroup()
                    .contains("nameStripped", filter.name.stripAccents(), Case.INSENSITIVE)
                    .or()
                    .contains("descriptionStripped", filter.name.stripAccents(), Case.INSENSITIVE)
                    .endGroup()
        }

        if (filter.categories.isNotEmpty()) {
            val ids = filter.categories.map { it.id }
            query.oneOf("category.id", ids.toTypedArray())
        }

        if (filter.countries.isNotEmpty()) {
            val ids = filter.countries.map { it.id }
            query.oneOf("countries.id", ids.toTypedArray())
        }

        if (filter.statuses.isNotEmpty()) {
            query.beginGroup()

            // For each status, some sale point must have exactly this status and no sale point may
            // have a lower one, so the banknote's lowest status must equal it. Example: entries
            // with ordinals 1 and 3 match status 1 but not status 3.
            filter.statuses.forEach { status ->
                query.beginGroup()
                query.equalTo("banknoteSalePoints.status", status.ordinal)
                query.endGroup()
                // not() negates the group that follows it, not the one before it.
                query.not()

                query.beginGroup()
                query.lessThan("banknoteSalePoints.status", status.ordinal)
                query.endGroup()

                if (status != filter.statuses.last()) {
                    query.or()
                }
            }

            // Banknotes with no sale points at all also count as NotAvailable.
            if (filter.statuses.contains(Banknote.Status.NotAvailable)) {
                query.or().isEmpty("banknoteSalePoints")
            }

            // Closing the outer group keeps the ORs from mixing with the other ANDed conditions.
            query.endGroup()
        }

        if (filter.years.isNotEmpty()) {
            // The years are expected in ascending order, and both bounds are inclusive, so [2000,
            // 2005] keeps 2000 through 2005 and a single year keeps only that year.
            query.between("year", filter.years.first(), filter.years.last())
        }

        query.sort(arrayOf("series", "variant"), arrayOf(Sort.ASCENDING, Sort.ASCENDING))
        return query.findAll()
    }

    override fun getBanknote(id: String): Banknote? {
        return realm.where(Banknote::class.java).equalTo("id", id).findFirst()
    }

    override fun getBanknoteByApiId(apiId: String): Banknote? {
        return realm.where(Banknote::class.java).equalTo("apiId", apiId).findFirst()
    }

    override fun clearUserData() {
        realm.executeTransactionSafe {
            // Only the ownership objects of each banknote are deleted, and the banknotes
            // themselves stay.
            it.where(Banknote::class.java).findAll().forEach {
                it.ownerships.deleteAllFromRealm()
            }
        }
    }
}
