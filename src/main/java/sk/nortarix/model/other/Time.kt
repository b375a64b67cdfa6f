/*
 * Converts between Date and text in one ISO-like pattern, in either the default or the UTC time
 * zone, and builds or splits calendar dates through Calendar. Every call creates its own
 * SimpleDateFormat or Calendar, so the shared object keeps no formatter state between calls.
 */
package sk.nortarix.model.other

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import khronos.ago
import khronos.days

object Time {
    val current: Date
        get() = Date()

    val currentStr: String
        get() = from(Date())

    fun from(string: String): Date {
        // The 'Z' is quoted, so it is matched as a literal character and the text is read in the
        // default time zone; input that does not parse throws ParseException.
        return SimpleDateFormat(format, Locale.getDefault()).parse(string)!!
    }

    fun from(date: Date): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(date)
    }

    fun fromUTCOptional(string: String?): Date? {
        return string?.let { fromUTC(it) }
    }

    fun fromUTC(string: String): Date {
        val parser = SimpleDateFormat(format, Locale.getDefault())
        // With UTC set, the trailing literal Z agrees with the zone actually used, so
        // 2021-03-05T14:07:09.123Z is read as 14:07:09.123 UTC.
        parser.timeZone = TimeZone.getTimeZone("UTC")
        return parser.parse(string)!!
    }

    fun toUTCOptional(date: Date?): String? {
        return date?.let { toUTC(it) }
    }

    fun toUTC(date: Date): String {
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(date)
    }

    @Throws(ParseException::class)
    fun fromOptional(string: String?): Date? {
        return string?.let { SimpleDateFormat(format, Locale.getDefault()).parse(it) }
    }

    fun fromOptional(date: Date?): String? {
        return date?.let { SimpleDateFormat(format, Locale.getDefault()).format(it) }
    }

    /**
     * Months are zero-based Calendar values, so from(2021, Calendar.MARCH, 5), where MARCH is 2,
     * gives local midnight on 5 March 2021.
     */
    fun from(year: Int, month: Int, day: Int): Date {
        val calendar = Calendar.getInstance()
        // Milliseconds are not reset by set, so they are cleared here for an exact midnight.
        calendar.set(year, month, day, 0, 0, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    fun fromStartOf(year: Int): Date {
        return from(year, Calendar.JANUARY, 1)
    }

    fun fromEndOf(year: Int): Date {
        // Gives midnight at the start of 31 December, so any later time on that day falls after
        // it.
        return from(year, Calendar.DECEMBER, 31)
    }

    fun formatDateOnly(string: String): String {
        return formatDateOnly(from(string))
    }

    fun formatDateOnly(date: Date): String {
        return SimpleDateFormat(formatDateOnly, Locale.getDefault()).format(date)
    }

    fun dayOf(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    fun monthOf(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Returns the zero-based Calendar month, so a date in January gives 0.
        return calendar.get(Calendar.MONTH)
    }

    fun yearOf(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.YEAR)
    }

    fun monthAgo(): Date {
        return 30.days.ago
    }

    const val format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val formatDateOnly = "dd.MM.yyyy"
}
