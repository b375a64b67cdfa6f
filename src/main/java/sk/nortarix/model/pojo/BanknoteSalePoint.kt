/*
 * Realm-persisted link between a sale point and a banknote, with a count, a raw integer status and
 * the id and timestamp fields of ModifiableObject.
 */
package sk.nortarix.model.pojo

import com.jaldelin.androidbaselibrary.model.extension.toEnum
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import sk.nortarix.model.pojo.net.ModifiableObject
import java.util.Date

open class BanknoteSalePoint(
        @PrimaryKey override var id: String = "",
        override var apiId: String? = null,
        var salePoint: SalePoint? = null,
        var banknote: Banknote? = null,
        var count: Int = 0,
        var status: Int = 0,
        override var createdAt: Date = Date(),
        override var updatedAt: Date? = null,
        override var deletedAt: Date? = null
) : RealmObject(), ModifiableObject {

    /**
     * Converts the stored Int into a Banknote.Status through the toEnum extension, so only the Int
     * is persisted.
     */
    val statusEnum
        get() = status.toEnum(Banknote.Status::class)
}
