/*
 * Realm-persisted country that can also be passed as a Parcelable; its code selects the display
 * currency through Currency.from, and its name serves as the localized name.
 */
package sk.nortarix.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.jaldelin.androidbaselibrary.model.HasId
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import sk.nortarix.model.pojo.interfaces.HasLocalizedName

open class Country(
        @PrimaryKey override var id: String = "",
        var name: String = "",
        var code: String = "",
        var facebookUrl: String? = null
) : RealmObject(), Parcelable, HasId, HasLocalizedName {

    override val localizedName: String
        get() = name

    /**
     * Not stored but derived from code on every access; for example, code "HU" gives HUF, and any
     * code without a mapping gives EUR.
     */
    val currency: Currency
        get() = Currency.from(this)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order id, name, code, facebookUrl must match the four readString calls in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(facebookUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country {
                // The arguments map by position to id, name, code and facebookUrl, the order
                // writeToParcel uses.
                return Country(parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }
    }
}
