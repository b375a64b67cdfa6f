/*
 * Backs the form that adds a banknote to one album or edits its existing entry there. Five
 * MutableLiveData fields hold the editable values. They are seeded from the banknote's ownership
 * in that album, or from defaults when there is none. Observers registered in init copy each
 * change, formatted as text, into the matching OptionDetailedViewModel row. save() writes at once
 * when editing, or first raises a confirmation event whose callback does the write; each write
 * then starts a sync and fires savedEvent.
 */
package sk.nortarix.viewModel.album

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.jaldelin.androidbaselibrary.model.SingleLiveEvent
import com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent
import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel
import java.util.Date
import sk.nortarix.R
import sk.nortarix.extension.formatToDecimalPlaces
import sk.nortarix.extension.stringRes
import sk.nortarix.model.manager.ISyncManager
import sk.nortarix.model.other.Time
import sk.nortarix.model.pojo.Album
import sk.nortarix.model.pojo.Banknote
import sk.nortarix.model.pojo.BanknoteOwnership
import sk.nortarix.model.pojo.withCurrency
import sk.nortarix.model.repository.IAlbumRepository
import sk.nortarix.model.repository.IBanknoteRepository
import sk.nortarix.viewModel.options.OptionDetailedViewModel
import sk.nortarix.viewModel.options.OptionsViewModel

class AlbumAddBanknoteViewModel(
    banknoteId: String,
    private val albumId: String,
    private val banknoteRepository: IBanknoteRepository,
    private val albumRepository: IAlbumRepository,
    private val syncManager: ISyncManager
) : BaseViewModel() {

    /**
     * This lookup and the album lookup below both throw at construction if their id has no record.
     */
    val banknote: Banknote = banknoteRepository.getBanknote(id = banknoteId)!!
    private val album: Album = albumRepository.getAlbum(albumId = albumId)!!
    /**
     * Null when the banknote is not yet in this album; this decides isEditing and every initial
     * field value below.
     */
    val ownership: BanknoteOwnership? = banknote.ownerships.find { it.album?.id == albumId }

    val date = MutableLiveData<Date>(ownership?.purchaseDate?.let { Time.from(it) } ?: Time.current)
    /**
     * With no ownership, the value falls back to the banknote's price, then to 0.0. A new entry
     * for a banknote priced 12.5 starts at 12.5 for both purchase and resale value.
     */
    val purchaseValue = MutableLiveData<Double>(ownership?.purchaseValue ?: banknote.price ?: 0.0)
    val resaleValue = MutableLiveData<Double>(ownership?.resaleValue ?: banknote.price ?: 0.0)
    /**
     * A new entry starts with a count of one.
     */
    val quantity = MutableLiveData<Int>(ownership?.count ?: 1)
    val note = MutableLiveData<String?>(ownership?.note)

    val optionsViewModel = OptionsViewModel()

    /**
     * The rows start with empty values and are filled as soon as init registers the observers,
     * because observeForever delivers the current value at once.
     */
    val optionPurchaseDateViewModel = OptionDetailedViewModel(
        name = R.string.album_add_banknote_purchase_date.stringRes(),
        value = "")
    val optionPurchaseValueViewModel = OptionDetailedViewModel(
        name = R.string.album_add_banknote_purchase_value.stringRes(),
        value = "")
    val optionPurchaseValueResaleViewModel = OptionDetailedViewModel(
        name = R.string.album_add_banknote_purchase_value_resale.stringRes(),
        value = "")
    val optionQuantityViewModel = OptionDetailedViewModel(
        name = R.string.album_add_banknote_quantity.stringRes(),
        value = "")
    val optionNoteViewModel = OptionDetailedViewModel(
        name = R.string.album_add_banknote_note.stringRes(),
        value = "")
    val optionAlbumViewModel = OptionDetailedViewModel(
        name = R.string.album_add_banknote_title_add.stringRes(),
        value = album.name)

    val savedEvent = SingleUnitLiveEvent()
    val saveToAlbumsAlertEvent = SingleLiveEvent<Pair<Album, () -> Unit>>()

    val isEditing: Boolean = ownership != null

    private val dateObserver = Observer<Date> {
        optionPurchaseDateViewModel.value.value = Time.formatDateOnly(it)
    }
    private val valueObserver = Observer<Double> {
        // Shown with two decimal places and the banknote's currency.
        optionPurchaseValueViewModel.value.value = it.formatToDecimalPlaces(2).withCurrency(
            banknote.currency
        )
    }
    private val resaleValueObserver = Observer<Double> {
        optionPurchaseValueResaleViewModel.value.value = it.formatToDecimalPlaces(2).withCurrency(
            banknote.currency
        )
    }
    private val quantityObserver = Observer<Int> {
        optionQuantityViewModel.value.value = it.toString()
    }
    private val noteObserver = Observer<String?> {
        // A null note passes straight through to the row value.
        optionNoteViewModel.value.value = it
    }

    init {
        // Observers must be registered after every row view model above exists, since each one
        // writes into a row on its first delivery.
        optionsViewModel.title.value = banknote.name

        date.observeForever(dateObserver)
        purchaseValue.observeForever(valueObserver)
        resaleValue.observeForever(resaleValueObserver)
        quantity.observeForever(quantityObserver)
        note.observeForever(noteObserver)
    }

    fun save() {
        // Fetched again here only to build the alert payload; throws if the album no longer
        // exists.
        val selectedAlbum = albumRepository.getAlbum(albumId = albumId)!!

        if (isEditing) {
            forceSave(albumId = albumId)
        } else {
            // A new entry is not written yet: the view must invoke the lambda in the pair, after
            // the user confirms, for forceSave to run.
            saveToAlbumsAlertEvent.next(Pair(selectedAlbum) { forceSave(albumId = albumId) })
        }
    }

    /**
     * date and quantity are read with !!, which holds while they keep the non-null values set at
     * construction. The two money values default to 0.0 if cleared.
     */
    private fun forceSave(albumId: String) {
        // The same repository call serves both a new entry and an edit of an existing one.
        albumRepository.addOrEditToAlbums(
            banknoteId = banknote.id,
            albumId = albumId,
            Time.from(date.value!!),
            purchaseValue = purchaseValue.value ?: 0.0,
            resaleValue = resaleValue.value ?: 0.0,
            count = quantity.value!!,
            note = note.value
        )

        // The sync runs in the background and outlives this view model, which savedEvent clears
        // at once. savedEvent does not wait for it to finish.
        syncManager
            .synchronize()
            .subscribe({}, { it.printStackTrace() })

        savedEvent.next(Unit)
    }

    override fun onCleared() {
        super.onCleared()

        // Both repositories were opened for this screen alone and are closed once the view model
        // is cleared.
        banknoteRepository.close()
        albumRepository.close()

        // The observers were added with observeForever, so they stay attached until removed by
        // hand here.
        date.removeObserver(dateObserver)
        purchaseValue.removeObserver(valueObserver)
        resaleValue.removeObserver(resaleValueObserver)
        quantity.removeObserver(quantityObserver)
        note.removeObserver(noteObserver)
    }

}
