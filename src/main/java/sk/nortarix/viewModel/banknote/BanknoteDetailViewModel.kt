/*
 * Reads one banknote from the repository and exposes it, its sale points and the album button
 * state as LiveData for a detail screen. The repository is closed in onCleared.
 */
package sk.nortarix.viewModel.banknote

import androidx.lifecycle.MutableLiveData

import com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent
import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel

import sk.nortarix.model.pojo.Banknote
import sk.nortarix.model.pojo.SalePoint
import sk.nortarix.model.repository.IBanknoteRepository

class BanknoteDetailViewModel(
    banknoteId: String,
    private val banknoteRepository: IBanknoteRepository
) : BaseViewModel() {

    /**
     * Throws at construction if the repository has no banknote for the id.
     */
    private val mBanknote = banknoteRepository.getBanknote(banknoteId)!!
    // Sale points of the banknote, except those where it is not available
    private val salePoints: List<SalePoint> get() = mBanknote.banknoteSalePoints.mapNotNull { it.salePoint }.filter { mBanknote.statusEnum(it) != Banknote.Status.NotAvailable }

    val banknote = MutableLiveData(mBanknote)

    /**
     * This is built only for exactly one sale point: one gives a SalePointViewModel, while zero or
     * two give null.
     */
    val salePointViewModel = salePoints.let { if (it.size == 1) it.first() else null }?.let { SalePointViewModel(it) }
    val hasSingleSalePoint = MutableLiveData(salePoints.size == 1)
    val hasMultipleSalePoints = MutableLiveData(salePoints.size > 1)

    val addToAlbumEnabled = MutableLiveData((mBanknote.statusEnum != Banknote.Status.Preparing))
    val addToAlbumEvent = SingleUnitLiveEvent()

    override fun onCleared() {
        super.onCleared()
        banknoteRepository.close()
    }
}
