/*
 * Currencies the app can display, each with a symbol, chosen from a country code with EUR as the
 * fallback.
 */
package sk.nortarix.model.pojo

enum class Currency {
    EUR, CZK, HUF, PLN;

    val symbol: String
        get() = when (this) {
            EUR -> "€"
            CZK -> "Kč"
            HUF -> "Ft"
            PLN -> "zł"
        }

    companion object {
        fun from(country: Country): Currency {
            return when (country.code) {
                "CZ" -> CZK
                "HU" -> HUF
                "PL" -> PLN
                else -> EUR
            }
        }
    }
}

/**
 * Appends a space and the currency symbol; for example, "12.50".withCurrency(CZK) gives "12.50
 * Kč".
 */
fun String.withCurrency(currency: Currency) = "$this ${currency.symbol}"
