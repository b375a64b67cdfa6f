/*
 * Stores a news article as a Realm record that can also be passed between Android components as a
 * Parcelable. Every constructor parameter has a default, so the class can be built with no
 * arguments, as Realm needs. Parceling writes the fields in a fixed order, and the creator reads
 * them back by position in that same order.
 */
package sk.nortarix.model.pojo

import android.os.Parcel
import android.os.Parcelable

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

import sk.nortarix.model.pojo.net.ModifiableObject

open class NewsArticle(id: String = "", title: String = "", titleStripped: String = "", text: String = "", textStripped: String = "", country: Country? = null, category: Category? = null,
                       override var apiId: String? = null, override var createdAt: Date = Date(), override var updatedAt: Date? = null, override var deletedAt: Date? = null) : RealmObject(), Parcelable, ModifiableObject {
    @PrimaryKey
    override var id: String = id
    var title: String = title
    var titleStripped: String = titleStripped
    var text: String = text
    var textStripped: String = textStripped
    var country: Country? = country
    var category: Category? = category

    override fun describeContents(): Int = 0

    /**
     * The write order must match the positional reads in createFromParcel. Swapping two writes of
     * the same type shifts values between fields without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(titleStripped)
        parcel.writeString(text)
        parcel.writeString(textStripped)
        // Country and category are nested Parcelables and may be null. Reading them back needs a
        // class loader, which createFromParcel supplies.
        parcel.writeParcelable(country, flags)
        parcel.writeParcelable(category, flags)
        parcel.writeString(apiId)
        // The three dates are written as Serializable. On read, createdAt is cast to a non-null
        // Date, while updatedAt and deletedAt may come back null.
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        parcel.writeSerializable(deletedAt)
    }

    companion object CREATOR : Parcelable.Creator<NewsArticle> {
        override fun createFromParcel(parcel: Parcel): NewsArticle {
            // The arguments are five strings, two parcelables, apiId and then three dates, in that
            // order.
            return NewsArticle(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readParcelable(NewsArticle::class.java.classLoader), parcel.readParcelable(NewsArticle::class.java.classLoader),
                    parcel.readString(), parcel.readSerializable() as Date, parcel.readSerializable() as Date?, parcel.readSerializable() as Date?)
        }

        override fun newArray(size: Int): Array<NewsArticle?> {
            return arrayOfNulls(size)
        }
    }
}
