/*
 * Stores and queries sale points in Realm, filtering them through the banknotes linked by
 * banknoteSalePoints. Empty Filter fields add no condition, and the other conditions are joined by
 * AND into live RealmResults. Closing this repository also closes the banknote repository it was
 * given.
 */
package sk.nortarix.model.repository

import io.realm.Case
import io.realm.Realm
import io.realm.RealmResults
import io.realm.kotlin.oneOf
import sk.nortarix.extension.copyToRealmOrUpdateModifiable
import sk.nortarix.extension.executeTransactionSafe
import sk.nortarix.extension.stripAccents
import sk.nortarix.model.pojo.Banknote
import sk.nortarix.model.pojo.Filter
import sk.nortarix.model.pojo.SalePoint

/**
 * Handles sale points
 */
class SalePointRepository(
        override val realm: Realm,
        private val banknoteRepository: IBanknoteRepository
) : ISalePointRepository {

    override fun addSalePoints(list: List<SalePoint>) {
        realm.executeTransactionSafe {
            list.forEach { point ->
                it.copyToRealmOrUpdateModifiable(point, SalePoint::class)
            }
        }
    }

    /**
     * This is a getter rather than a cached field, so each access runs a fresh unfiltered query.
     */
    override val salePoints: RealmResults<SalePoint>
        get() = realm.where(SalePoint::class.java)
                .findAll()

    override fun getSalePoints(filter: Filter): RealmResults<SalePoint> {
        val query = realm.where(SalePoint::class.java)

        if (filter.name.isNotEmpty()) {
            // A point matches when any linked entry satisfies a condition. Each condition here is
            // checked on its own, so different entries can satisfy different ones.
            query.beginGroup()
                    .contains("banknoteSalePoints.banknote.nameStripped", filter.name.stripAccents(), Case.INSENSITIVE)
                    .or()
                    .contains("banknoteSalePoints.banknote.descriptionStripped", filter.name.stripAccents(), Case.INSENSITIVE)
                    .endGroup()
        }

        if (filter.categories.isNotEmpty()) {
            query.oneOf("banknoteSalePoints.banknote.category.id", filter.categories.map { it.id }.toTypedArray())
        }

        if (filter.countries.isNotEmpty()) {
            query.oneOf("country.id", filter.countries.map { it.id }.toTypedArray())
        }

        // This condition is always applied, so a point with no entry in status Available never
        // matches, even when the filter is empty.
        query.equalTo("banknoteSalePoints.status", Banknote.Status.Available.ordinal)
        
        // Only the first year is used, as a lower bound: years [1990, 2005] keeps points linked to
        // a banknote from 1990 or later.
        if (filter.years.isNotEmpty()) {
            query.greaterThanOrEqualTo("banknoteSalePoints.banknote.year", filter.years.first())
        }

        return query.findAll()
    }


    override fun getSalePoint(id: String): SalePoint? {
        return realm.where(SalePoint::class.java)
                .equalTo("id", id)
                .findFirst()
    }

    override fun getSalePointByApiId(apiId: String): SalePoint? {
        return realm.where(SalePoint::class.java)
                .equalTo("apiId", apiId)
                .findFirst()
    }

    override fun close() {
        super.close()
        banknoteRepository.close()
    }
}
