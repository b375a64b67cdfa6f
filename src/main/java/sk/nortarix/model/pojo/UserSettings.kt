/*
 * Stores a user's notification switches and category and country filters as a Realm object, along
 * with the identifier and timestamp properties it overrides from ModifiableObject.
 */
package sk.nortarix.model.pojo

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import sk.nortarix.model.pojo.net.ModifiableObject
import java.util.Date

/**
 * Every parameter has a default, so a no-argument constructor exists; a new instance has push on,
 * email off, empty filter lists and createdAt set to its creation time.
 */
open class UserSettings(
        @PrimaryKey override open var id: String = "",
        open var pushNotificationsEnabled: Boolean = true,
        open var emailNotificationsEnabled: Boolean = false,
        open var filterCategories: RealmList<Category> = RealmList(),
        open var filterCountries: RealmList<Country> = RealmList(),
        override open var apiId: String? = null,
        override open var createdAt: Date = Date(),
        override open var updatedAt: Date? = null,
        override open var deletedAt: Date? = null
) : RealmObject(), ModifiableObject {
}
