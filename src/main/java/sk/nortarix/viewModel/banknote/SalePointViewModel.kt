/*
 * Holds a sale point as LiveData, plus one-shot events for rating, showing all banknotes and
 * opening images.
 */
package sk.nortarix.viewModel.banknote

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jaldelin.androidbaselibrary.model.SingleLiveEvent
import com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent

import sk.nortarix.model.pojo.SalePoint

class SalePointViewModel(
    salePoint: SalePoint
) : ViewModel() {
    val salePoint = MutableLiveData(salePoint)

    val rateEvent = SingleUnitLiveEvent()
    val allBanknotesEvent = SingleUnitLiveEvent()
    /**
     * Each event carries one string and a list of strings.
     */
    val imagesEvent = SingleLiveEvent<Pair<String, List<String>>>()
}
