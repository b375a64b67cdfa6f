/*
 * Stores a sale point as a Realm record that also serves as a map cluster item. Its latitude and
 * longitude implement the cluster interface, the title comes from name, and the snippet is always
 * empty. It carries the same apiId and timestamps as the other modifiable records.
 */
package sk.nortarix.model.pojo

import com.jaldelin.androidbaselibrary.model.HasId

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

import sk.nortarix.model.pojo.net.ModifiableObject
import sk.nortarix.view.map.RealmClusterObject

/**
 * Defaults give every parameter a value, so Realm can create the object with no arguments.
 */
open class SalePoint(id: String = "", name: String = "", description: String = "", address: String = "", openingHours: String = "", var country: Country? = null, rating: Int = 0,
                     latitude: Double = 0.0, longitude: Double = 0.0, imageUrls: RealmList<String> = RealmList(), youtubeEmbedSuffixes: RealmList<String> = RealmList(),
                     banknoteSalePoints: RealmList<BanknoteSalePoint> = RealmList(), override var apiId: String? = null, override var createdAt: Date = Date(),
                     override var updatedAt: Date? = null, override var deletedAt: Date? = null) : RealmObject(), HasId, RealmClusterObject, ModifiableObject {
    @PrimaryKey
    override var id: String = id
    var name: String = name
    var description: String = description
    var address: String = address
    var openingHours: String = openingHours
    var rating: Int = rating
    override var latitude: Double = latitude
    override var longitude: Double = longitude
    var imageUrls: RealmList<String> = imageUrls
    var youtubeEmbedSuffixes: RealmList<String> = youtubeEmbedSuffixes
    var banknoteSalePoints: RealmList<BanknoteSalePoint> = banknoteSalePoints

    /**
     * Title and snippet have getters only and no backing field, so Realm does not store them.
     */
    override val title: String
        get() = name
    override val snippet: String
        get() = ""
    /**
     * Location is built anew on each read from the current coordinates and address. Changing the
     * returned value never updates this object.
     */
    val location: Location
        get() = Location(latitude, longitude, address)
}
