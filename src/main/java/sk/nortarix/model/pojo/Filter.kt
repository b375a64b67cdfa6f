/*
 * Holds a set of filter criteria (a name, categories, countries, banknote statuses and years) and
 * turns them into display strings. List properties are joined by each element's localizedName, and
 * count reports how many criteria are set. A Filter can be written to a Parcel and rebuilt from
 * it; writeToParcel and Creator.createFromParcel must handle the same fields in the same order,
 * with each list prefixed by its size. The companion supplies the range of years that can be
 * chosen.
 */
package sk.nortarix.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import java.util.Calendar

open class Filter(var name: String = "", var categories: List<Category> = listOf(),
             var countries: List<Country> = listOf(),
             var statuses: List<Banknote.Status> = listOf(),
             var years: List<Int> = listOf()) : Parcelable {

    /**
     * Makes a deep copy by serialising to JSON with Gson and parsing it back, so the copy shares
     * no lists with this object; the result is always built as a plain Filter.
     */
    fun clone(): Filter {
        val string = Gson().toJson(this, Filter::class.java)
        return Gson().fromJson(string, Filter::class.java)
    }

    val categoriesStr get() = categories.joinToString(", ") { it.localizedName }
    val countriesStr get() = countries.joinToString(", ") { it.localizedName }
    val statusesStr get() = statuses.joinToString(", ") { it.localizedName }

    /**
     * Treats the first and last entries as the ends of a range, e.g. [2015, 2016, 2017] gives
     * "2015 - 2017"; entries in between are not shown.
     */
    val yearsStr
        get() =
            when (years.size) {
                0 -> ""
                1 -> "${years.first()}"
                else -> "${years.first()} - ${years.last()}"
            }

    /**
     * Separates criteria with " > " and values within a criterion with " + ", e.g. name "x" and
     * years [2016] give "x > 2016"; returns null when nothing is set.
     */
    val breadcrumbs get() : String? {
        val categories = categories.joinToString(separator = " + ") { it.localizedName }
        val countries = countries.joinToString(separator = " + ") { it.localizedName }
        val statuses = statuses.joinToString(separator = " + ") { it.localizedName }
        val items = mutableListOf<String>()
        if (name.isNotEmpty()) items.add(name)
        if (categories.isNotEmpty()) items.add(categories)
        if (countries.isNotEmpty()) items.add(countries)
        if (statuses.isNotEmpty()) items.add(statuses)
        if (yearsStr.isNotEmpty()) items.add(yearsStr)
        if (items.isEmpty()) return null
        return items.joinToString(separator = " > ") { it }
    }

    /**
     * Number of criteria that are set, from 0 to 5.
     */
    val count get() : Int {
        var count = 0
        if (name.isNotEmpty()) count++
        if (categories.isNotEmpty()) count++
        if (countries.isNotEmpty()) count++
        if (statuses.isNotEmpty()) count++
        if (years.isNotEmpty()) count++
        return count
    }

    override fun describeContents() = 0

    /**
     * The write order must match Creator.createFromParcel; statuses are stored by their enum name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(categories.size)
        categories.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(countries.size)
        countries.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(statuses.size)
        statuses.forEach { dest.writeString(it.name) }
        dest.writeInt(years.size)
        years.forEach { dest.writeInt(it) }
    }

    companion object {
        const val startYear = 2014
        val endYear get() = Calendar.getInstance().get(Calendar.YEAR)
        /**
         * Computed once when the companion is initialised, whereas endYear reads the calendar on
         * every access.
         */
        val allYears = (startYear..endYear).toList()
        @JvmField val CREATOR = Creator()
    }

    // Each list is read as its element count followed by that many elements.
    class Creator : Parcelable.Creator<Filter> {
        override fun createFromParcel(source: Parcel): Filter = Filter(
                source.readString(),
                source.readInt().let { count ->
                    ArrayList<Category>(count).apply {
                        for (i in 0 until count)
                            add(source.readParcelable(Filter::class.java.classLoader))
                    }
                },
                source.readInt().let { count ->
                    ArrayList<Country>(count).apply {
                        for (i in 0 until count)
                            add(source.readParcelable(Filter::class.java.classLoader))
                    }
                },
                source.readInt().let { count ->
                    ArrayList<Banknote.Status>(count).apply {
                        for (i in 0 until count)
                            // Rebuilds each status from the name written by writeToParcel; valueOf
                            // throws on an unknown name.
                            add(Banknote.Status.valueOf(source.readString()))
                    }
                },
                source.readInt().let { count ->
                    ArrayList<Int>(count).apply {
                        for (i in 0 until count)
                            add(source.readInt())
                    }
                }
        )

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }
}
