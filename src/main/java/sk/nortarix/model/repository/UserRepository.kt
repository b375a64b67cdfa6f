/*
 * Keeps user settings in Realm and adds a default UserSettings when none is stored at
 * construction. Each save runs inside executeTransactionSafe, changes the first settings result
 * and stamps updatedAt with Time.current. Clearing data and closing are passed on to the album and
 * banknote repositories.
 */
package sk.nortarix.model.repository

import io.realm.Realm
import io.realm.RealmResults
import sk.nortarix.extension.executeTransactionSafe
import sk.nortarix.model.other.Time
import sk.nortarix.model.pojo.Category
import sk.nortarix.model.pojo.Country
import sk.nortarix.model.pojo.UserSettings

/**
 * Handles user data
 */
class UserRepository(
        override val realm: Realm,
        private val albumRepository: IAlbumRepository,
        private val banknoteRepository: IBanknoteRepository
) : IUserRepository {

    /**
     * Reading settings here works because it has no backing field and realm is already set by the
     * constructor.
     */
    init {
        if (settings.isEmpty()) {
            realm.executeTransactionSafe { realm ->
                realm.copyToRealm(UserSettings())
            }
        }
    }

    override val settings: RealmResults<UserSettings>
        get() = realm.where(UserSettings::class.java).findAll()

    override fun savePushNotifications(pushNotificationsEnabled: Boolean) {
        realm.executeTransactionSafe {
            // Each settings.first() call runs a new query, since settings builds one on every
            // read.
            settings.first()?.pushNotificationsEnabled = pushNotificationsEnabled
            settings.first()?.updatedAt = Time.current
        }
    }

    override fun saveEmailNotifications(emailNotificationsEnabled: Boolean) {
        realm.executeTransactionSafe {
            settings.first()?.emailNotificationsEnabled = emailNotificationsEnabled
            settings.first()?.updatedAt = Time.current
        }
    }

    override fun saveCategories(categories: List<Category>) {
        realm.executeTransactionSafe {
            // Clearing before addAll replaces the stored list instead of appending to it, so
            // saving an empty list leaves it empty.
            settings.first()?.filterCategories?.clear()
            settings.first()?.filterCategories?.addAll(categories)
            settings.first()?.updatedAt = Time.current
        }
    }

    override fun saveCountries(countries: List<Country>) {
        realm.executeTransactionSafe {
            settings.first()?.filterCountries?.clear()
            settings.first()?.filterCountries?.addAll(countries)
            settings.first()?.updatedAt = Time.current
        }
    }

    override fun clearUserData() {
        albumRepository.clearUserData()
        banknoteRepository.clearUserData()
    }

    override fun close() {
        super.close()
        albumRepository.close()
        banknoteRepository.close()
    }
}
