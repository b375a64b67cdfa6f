/*
 * Builds one banknote's display state within a given album, once, at construction. The banknote's
 * ownership record for that album sets the owned and addable flags and supplies the localized date
 * and value strings; nothing here updates the LiveData fields afterwards.
 */
package sk.nortarix.viewModel.album

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jaldelin.androidbaselibrary.model.HasId
import sk.nortarix.R
import sk.nortarix.extension.formatToDecimalPlaces
import sk.nortarix.extension.stringRes
import sk.nortarix.model.other.Time
import sk.nortarix.model.pojo.Album
import sk.nortarix.model.pojo.Banknote
import sk.nortarix.model.pojo.withCurrency

class AlbumBanknoteRowViewModel(banknote: Banknote, album: Album) : ViewModel(), HasId {

    override val id = banknote.id

    val name: MutableLiveData<String>
    val imageUrl: MutableLiveData<String>
    val isOwned: MutableLiveData<Boolean>
    val isAddable: MutableLiveData<Boolean>
    val purchaseDate: MutableLiveData<String>
    val purchaseValue: MutableLiveData<String>
    val resaleValue: MutableLiveData<String>

    init {
        // Only the first ownership whose album id equals this album's id counts; with none, the
        // row is unowned and every text field is an empty string.
        val ownership = banknote.ownerships.firstOrNull { it.album?.id == album.id }
        val ownershipCount = ownership?.count ?: 1
        val dateString = ownership?.purchaseDate?.let { stringRes(R.string.album_banknote_purchase_date, Time.formatDateOnly(it)) } ?: ""
        val valueString = ownership?.purchaseValue?.let {
            // Totals scale with the copy count, e.g. a purchase value of 2.5 with count 3 gives
            // 7.5 before formatToDecimalPlaces(2) and the banknote's currency are applied.
            stringRes(R.string.album_banknote_purchase_value, (it * ownershipCount).formatToDecimalPlaces(2).withCurrency(banknote.currency))
        } ?: ""
        val valueResaleString = ownership?.resaleValue?.let {
            stringRes(R.string.album_banknote_purchase_value_resale, (it * ownershipCount).formatToDecimalPlaces(2).withCurrency(banknote.currency))
        } ?: ""

        name = MutableLiveData(banknote.name)
        imageUrl = MutableLiveData(banknote.imageUrl)
        isOwned = MutableLiveData(ownership != null)
        // A banknote is addable only when this album does not hold it yet and its status is not
        // Preparing.
        isAddable = MutableLiveData(ownership == null && banknote.statusEnum != Banknote.Status.Preparing)
        purchaseDate = MutableLiveData(dateString)
        purchaseValue = MutableLiveData(valueString)
        resaleValue = MutableLiveData(valueResaleString)
    }

}
