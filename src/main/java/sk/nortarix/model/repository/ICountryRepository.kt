/*
 * Declares the country store: bulk insert, a full list and a lookup by id.
 */
package sk.nortarix.model.repository

import io.realm.RealmResults
import sk.nortarix.model.pojo.Country

interface ICountryRepository : IRealmRepository {

    fun addCountries(list: List<Country>)
    fun getCountries(): RealmResults<Country>
    fun getCountry(id: String): Country?
}
