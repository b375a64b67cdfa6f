/*
 * Turns a sale point and its banknotes into fixed LiveData fields for display: name, rating, a
 * selling summary chosen by banknote count, and three image URLs taken from available banknotes.
 */
package sk.nortarix.viewModel.other

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.nortarix.R
import sk.nortarix.extension.stringRes
import sk.nortarix.model.pojo.Banknote
import sk.nortarix.model.pojo.SalePoint

class MapInfoViewModel(salePoint: SalePoint, banknotes: List<Banknote>) : ViewModel() {
    val title: MutableLiveData<String> = MutableLiveData(salePoint.name)
    val rating: MutableLiveData<Int> = MutableLiveData(salePoint.rating)
    /**
     * The summary counts every banknote, whatever its status: with none it is the "none" text,
     * with one it embeds that banknote's name, and with 4 it embeds the count 4.
     */
    val selling: MutableLiveData<String> = MutableLiveData(
            when (banknotes.size) {
                0 -> R.string.catalogue_map_dialog_selling_none.stringRes()
                1 -> R.string.catalogue_map_dialog_selling_single.stringRes(banknotes.first().name)
                else -> R.string.catalogue_map_dialog_selling_multiple.stringRes(banknotes.size)
            }
    )
    val mainImageUrl: MutableLiveData<String>
    val leftImageUrl: MutableLiveData<String>
    val rightImageUrl: MutableLiveData<String>

    init {
        val imageUrls = banknotes
                .filter { it.statusEnum == Banknote.Status.Available }
                .map { it.imageUrl }

        // Missing side images fall back to the previous image
        mainImageUrl = MutableLiveData(imageUrls.firstOrNull() ?: "")
        // With available URLs [a] the three fields are a, a, a; with [a, b] they are a, b, b; with
        // none all three are empty strings.
        leftImageUrl = MutableLiveData(imageUrls.drop(1).firstOrNull() ?: mainImageUrl.value ?: "")
        rightImageUrl = MutableLiveData(imageUrls.drop(2).firstOrNull() ?: leftImageUrl.value ?: "")
    }
}
