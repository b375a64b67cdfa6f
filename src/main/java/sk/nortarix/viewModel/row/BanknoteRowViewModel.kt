/*
 * Wraps a Banknote, optionally paired with a SalePoint, for a list row, copying its fields into
 * LiveData once at construction and using its id for HasId. Both status fields are seeded from one
 * Status resolved in init, so they start in agreement.
 */
package sk.nortarix.viewModel.row

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jaldelin.androidbaselibrary.model.HasId

import sk.nortarix.model.pojo.Banknote
import sk.nortarix.model.pojo.SalePoint

class BanknoteRowViewModel(
    val banknote: Banknote,
    val salePoint: SalePoint? = null
) : ViewModel(), HasId {

    override val id: String = banknote.id

    val title = MutableLiveData<String>(banknote.name)

    val description = MutableLiveData<String>(banknote.description)

    val imageUrl = MutableLiveData<String>(banknote.imageUrl)

    /**
     * True when at least one ownership exists; it is read once here, so later ownership changes
     * don't update it.
     */
    val isInAlbum = MutableLiveData<Boolean>(banknote.ownerships.isNotEmpty())

    val series = MutableLiveData<String>(banknote.series)

    val variant = MutableLiveData<String>(banknote.variant)

    val statusName: MutableLiveData<String>

    val status: MutableLiveData<Banknote.Status>

    init {
        // Status at the given sale point, falling back to the banknote's general status
        val status = salePoint?.let { banknote.statusEnum(it) }
            ?: banknote.statusEnum
        this.statusName = MutableLiveData<String>(status.localizedName)
        this.status = MutableLiveData<Banknote.Status>(status)
    }
}
