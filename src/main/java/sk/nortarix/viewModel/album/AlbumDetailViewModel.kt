/*
 * Backs an album's detail screen with the album name, its banknote list through the base list view
 * model, and per-currency purchase and resale totals. The totals are computed once at start and
 * again whenever the album's banknote query results change. They stop updating when onCleared
 * drops the listener and closes the repository. Removing a banknote edits the repository first and
 * then starts a sync tied to this view model's disposable.
 */
package sk.nortarix.viewModel.album

import androidx.lifecycle.MutableLiveData
import com.jaldelin.androidbaselibrary.model.extension.disposeIn
import io.realm.RealmResults
import sk.nortarix.R
import sk.nortarix.extension.formatToDecimalPlaces
import sk.nortarix.extension.stringRes
import sk.nortarix.model.manager.ISyncManager
import sk.nortarix.model.pojo.Album
import sk.nortarix.model.pojo.Banknote
import sk.nortarix.model.pojo.BanknoteOwnership
import sk.nortarix.model.pojo.Currency
import sk.nortarix.model.pojo.withCurrency
import sk.nortarix.model.repository.IAlbumRepository
import sk.nortarix.viewModel.base.BaseRealmListViewModel

class AlbumDetailViewModel(private val albumId: String, private val albumRepository: IAlbumRepository, private val syncManager: ISyncManager)
    : BaseRealmListViewModel<Banknote, AlbumBanknoteRowViewModel>() {

    /**
     * Throws at construction when the repository has no album for albumId.
     */
    val album: Album = albumRepository.getAlbum(albumId)!!
    private val banknotes = albumRepository.getBanknotes(albumId)

    val name = MutableLiveData(album.name)
    val purchaseValue = MutableLiveData<String>()
    val resaleValue = MutableLiveData<String>()

    init {
        setValues()
        banknotes.addChangeListener { _ -> setValues() }
    }

    override fun getData(): RealmResults<Banknote> = albumRepository.getBanknotes(albumId)

    override fun onCleared() {
        super.onCleared()
        banknotes.removeAllChangeListeners()
        albumRepository.close()
    }

    fun remove(banknoteId: String) {
        albumRepository.removeFromAlbum(banknoteId, albumId)
        syncManager.synchronize().subscribe({}, { it.printStackTrace() }).disposeIn(disposable)
    }

    private fun setValues() {
        val purchase = getSum { it.purchaseValue }
        val resale = getSum { it.resaleValue }
        this.purchaseValue.value = stringRes(R.string.album_banknote_purchase_value, purchase)
        this.resaleValue.value = stringRes(R.string.album_banknote_purchase_value_resale, resale)
    }

    /**
     * Pairs each banknote with its ownership in this album and drops unowned ones. It sums value
     * times count per currency, drops zero sums, and joins the formatted totals with " + " in
     * HashMap iteration order. Example: notes in currency A worth 10.0×1 and 5.0×2 plus one in B
     * worth 3.0×1 give A's 20.00 and B's 3.00 joined. No owned notes give an empty string.
     */
    private fun getSum(getValue: (BanknoteOwnership) -> Double): String {
        return banknotes.map({
            it to it.ownerships.firstOrNull { it.album?.id == albumId }
        }).filter({
            it.second != null
        }).groupByTo(HashMap<Currency, MutableList<Double>>(), {
            it.first.currency
        }, {
            (getValue(it.second!!) * it.second!!.count)
        }).mapValues({
            it.value.sumByDouble { it }
        }).filter {
            it.value != 0.0
        }.map {
            it.value.formatToDecimalPlaces(2).withCurrency(it.key)
        }.joinToString(" + ")
    }

}
