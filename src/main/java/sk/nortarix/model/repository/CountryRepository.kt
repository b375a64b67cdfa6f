/*
 * Stores countries in a Realm supplied by the caller and reads them back, either all of them
 * sorted by name or one by id.
 */
package sk.nortarix.model.repository

import io.realm.Realm
import io.realm.RealmResults
import sk.nortarix.extension.executeTransactionSafe
import sk.nortarix.model.pojo.Country

class CountryRepository(override val realm: Realm) : ICountryRepository {

    override fun addCountries(list: List<Country>) {
        realm.executeTransactionSafe {
            it.apply {
                list.forEach {
                    // copyToRealmOrUpdate replaces an existing country that has the same primary
                    // key instead of adding a duplicate.
                    copyToRealmOrUpdate(it)
                }
            }
        }
    }

    override fun getCountries(): RealmResults<Country> {
        return realm.where(Country::class.java).sort("name").findAll()
    }

    override fun getCountry(id: String): Country? {
        return realm.where(Country::class.java).equalTo("id", id).findFirst()
    }
}
