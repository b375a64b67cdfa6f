/*
 * Realm-stored banknote record whose constructor defaults give the no-argument construction Realm
 * needs, with links to ownerships, sale points and countries. Computed properties turn its
 * nullable fields into localized display strings through string resources, falling back to a
 * placeholder when a value is absent. Availability comes from the status strings on its sale-point
 * links, converted to the nested Status enum.
 */
package sk.nortarix.model.pojo

import com.jaldelin.androidbaselibrary.model.HasId
import com.jaldelin.androidbaselibrary.model.extension.toEnum
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import sk.nortarix.R
import sk.nortarix.extension.formatToDecimalPlaces
import sk.nortarix.extension.orEmptyPlaceholder
import sk.nortarix.extension.stringRes
import sk.nortarix.model.other.Time
import sk.nortarix.model.pojo.interfaces.HasLocalizedName
import sk.nortarix.model.pojo.net.ModifiableObject
import java.util.Date

/**
 * The year default is taken from the current date each time an instance is built, not from
 * issueDate.
 */
open class Banknote(
    @PrimaryKey override var id: String = "",
    var name: String = "",
    var nameStripped: String = "",
    var description: String = "",
    var descriptionStripped: String = "",
    var imageUrl: String = "",
    var category: Category? = null,
    var series: String = "",
    var variant: String? = null,
    var issueDate: Date? = null,
    var quantity: Int? = null,
    var price: Double? = null,
    var ownerships: RealmList<BanknoteOwnership> = RealmList(),
    var banknoteSalePoints: RealmList<BanknoteSalePoint> = RealmList(),
    var countries: RealmList<Country> = RealmList(),
    var year: Int = Time.yearOf(Date()),
    override var apiId: String? = null,
    override var createdAt: Date = Date(),
    override var updatedAt: Date? = null,
    override var deletedAt: Date? = null
) : RealmObject(), HasId, HasLocalizedName, ModifiableObject {

    /**
     * Declaration order matters because statusEnum ranks by ordinal; for example, links marked
     * Preparing and NotAvailable give Preparing.
     */
    enum class Status : HasId, HasLocalizedName {
        Available {
            override val id: String
                get() = name
            override val localizedName: String
                get() = R.string.banknote_status_available.stringRes()
        },
        Preparing {
            override val id: String
                get() = name
            override val localizedName: String
                get() = R.string.banknote_status_preparing.stringRes()
        },
        NotAvailable {
            override val id: String
                get() = name
            override val localizedName: String
                get() = R.string.banknote_status_not_available.stringRes()
        };

        /**
         * The when has no else branch, so adding a constant forces a new header string here.
         */
        val header: String
            get() = when (this) {
                Available -> R.string.banknote_status_available_header.stringRes()
                Preparing -> R.string.banknote_status_preparing_header.stringRes()
                NotAvailable -> R.string.banknote_status_not_available_header.stringRes()
            }
    }

    /**
     * This returns the stored name as is, with no resource lookup.
     */
    override val localizedName: String
        get() = name

    // Lowest-ordinal status among all sale points, NotAvailable when there are none
    val statusEnum: Status
        get() = banknoteSalePoints
            .map { it.status.toEnum(Status::class) }
            .toSet()
            .sortedBy { it.ordinal }
            .firstOrNull() ?: Status.NotAvailable

    val seriesDescription: String
        get() = R.string.banknote_series.stringRes(series)

    val variantDescription: String
        get() = R.string.banknote_variant.stringRes(variant.orEmptyPlaceholder())

    /**
     * A price of 12.5 is formatted as "12.50" before the currency is added; a null price shows the
     * placeholder instead.
     */
    val priceDescription: String
        get() = R.string.banknote_price.stringRes(price?.formatToDecimalPlaces(2)?.withCurrency(currency).orEmptyPlaceholder())

    val quantityDescription: String
        get() = R.string.banknote_quantity.stringRes(quantity?.toString().orEmptyPlaceholder())

    /**
     * A missing issue date shows the Preparing label in place of a date.
     */
    val issueDescription: String
        get() = R.string.banknote_issue.stringRes(issueDate?.let { Time.formatDateOnly(it) } ?: Status.Preparing.localizedName)

    val statusDescription: String
        get() = R.string.banknote_availability.stringRes(statusEnum.localizedName)

    /**
     * This throws NoSuchElementException when no link matches the sale point by ==; with several
     * matches, the earliest in the list wins.
     */
    fun statusEnum(salePoint: SalePoint): Status = banknoteSalePoints
        .filter { it.salePoint == salePoint }
        .map { it.status.toEnum(Status::class) }
        .first()

    /**
     * Only the first country counts, and EUR is used when the list is empty or that country's
     * currency is null.
     */
    val currency: Currency
        get() = countries.firstOrNull()?.currency ?: Currency.EUR

}
