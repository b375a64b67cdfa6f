/*
 * Realm-persisted category with an id and a name that can also be passed between components as a
 * Parcelable; its name also serves as its localized name.
 */
package sk.nortarix.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.jaldelin.androidbaselibrary.model.HasId
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import sk.nortarix.model.pojo.interfaces.HasLocalizedName

open class Category(
        @PrimaryKey override var id: String = "",
        var name: String = ""
) : RealmObject(), Parcelable, HasId, HasLocalizedName {

    override val localizedName: String
        get() = name

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, then name; createFromParcel reads them back in the same order, so the two methods
     * must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                // The two reads map by position to id and then name, the order writeToParcel uses.
                return Category(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }
}
