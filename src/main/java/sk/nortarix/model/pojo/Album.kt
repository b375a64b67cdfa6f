/*
 * Realm-persisted album with an id primary key, related categories and countries, and modification
 * timestamps; its list of years is stored only as the delimited string yearsStr.
 */
package sk.nortarix.model.pojo

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.regex.Pattern
import sk.nortarix.model.pojo.net.ModifiableObject

open class Album(
        @PrimaryKey
        override var id: String = "",
        var name: String = "",

        var categories: RealmList<Category> = RealmList(),
        var countries: RealmList<Country> = RealmList(),
        var yearsStr: String = "",

        override var apiId: String? = null,

        override var createdAt: Date = Date(),
        override var updatedAt: Date? = null,
        override var deletedAt: Date? = null
) : RealmObject(), ModifiableObject {
    /**
     * Each year is wrapped in pipes, so [1990, 1995] is stored as |1990||1995|. The lazy pattern
     * reads back 1990 and 1995, and any piece that is not an integer is skipped.
     */
    var years: List<Int>
        get() {
            val value = mutableListOf<Int>()
            val pattern = Pattern.compile("\\|(.*?)\\|")
            val matcher = pattern.matcher(yearsStr)
            while (matcher.find()) {
                matcher.group(1)?.toIntOrNull()?.let { value.add(it) }
            }

            return value
        }
        set(value) {
            yearsStr = value.joinToString("") { "|$it|" }
        }
}
