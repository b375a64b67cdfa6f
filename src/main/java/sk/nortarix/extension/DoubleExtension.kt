/*
 * Formats a double with a fixed number of fraction digits and a dot as the separator, and can drop
 * a fraction that is all zeros.
 */
package sk.nortarix.extension

import java.text.DecimalFormat

fun Double.formatToDecimalPlaces(decimalPlaces: Int, omitZeros: Boolean = true): String {
    val numbersString = (0 until decimalPlaces).joinToString("") { "#" }
    val decimalFormat = DecimalFormat("#.$numbersString")
    decimalFormat.minimumFractionDigits = decimalPlaces
    decimalFormat.maximumFractionDigits = decimalPlaces
    var result = decimalFormat.format(this).replace(",", ".")
    val zeroString = (0 until decimalPlaces).joinToString("") { "0" }
    // For example, 3.0 with two places formats as 3.00 and becomes 3, while 3.5 stays 3.50.
    if (omitZeros && result.endsWith(".$zeroString")) {
        result = result.substring(0, result.indexOf("."))
    }
    return result
}
