/*
 * Realm-persisted record of a user's holding of a banknote, with purchase and resale values, a
 * count, an optional album and note, and the id and timestamp fields that ModifiableObject
 * requires.
 */
package sk.nortarix.model.pojo

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import sk.nortarix.model.pojo.net.ModifiableObject
import java.util.Date

/**
 * createdAt defaults to the moment of construction, while updatedAt and deletedAt start as null.
 */
open class BanknoteOwnership(
        @PrimaryKey override var id: String = "",
        var purchaseDate: String = "",
        var purchaseValue: Double = 0.0,
        var resaleValue: Double = 0.0,
        var count: Int = 0,
        var banknote: Banknote? = null,
        var album: Album? = null,
        var note: String? = null,
        override var apiId: String? = null,
        override var createdAt: Date = Date(),
        override var updatedAt: Date? = null,
        override var deletedAt: Date? = null
) : RealmObject(), ModifiableObject
