/*
 * Loads one sale point by id and wraps it in a SalePointViewModel for the shared sale point UI.
 * The repository is closed when the view model is cleared.
 */
package sk.nortarix.viewModel.banknote

import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel

import sk.nortarix.model.pojo.SalePoint
import sk.nortarix.model.repository.ISalePointRepository

class SalePointDetailViewModel(
    salePointId: String,
    private val salePointRepository: ISalePointRepository
) : BaseViewModel() {
    val salePoint: SalePoint = salePointRepository.getSalePoint(salePointId)!!
    val salePointViewModel = SalePointViewModel(salePoint)

    override fun onCleared() {
        super.onCleared()
        salePointRepository.close()
    }
}
