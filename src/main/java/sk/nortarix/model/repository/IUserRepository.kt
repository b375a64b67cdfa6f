/*
 * Declares access to user settings: saving the chosen categories and countries, setting the two
 * notification switches, and wiping user data.
 */
package sk.nortarix.model.repository

import io.realm.RealmResults
import sk.nortarix.model.pojo.Category
import sk.nortarix.model.pojo.Country
import sk.nortarix.model.pojo.UserSettings

interface IUserRepository : IRealmRepository {

    val settings: RealmResults<UserSettings>
    fun saveCategories(categories: List<Category>): Unit
    fun saveCountries(countries: List<Country>): Unit
    fun saveEmailNotifications(emailNotificationsEnabled: Boolean): Unit
    fun savePushNotifications(pushNotificationsEnabled: Boolean): Unit
    /**
     * This method is declared here directly, because this interface does not extend
     * IContainUserDataRepository.
     */
    fun clearUserData(): Unit
}
