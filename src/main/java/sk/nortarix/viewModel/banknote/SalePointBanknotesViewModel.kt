/*
 * Lists the banknotes of one sale point through the Realm-backed list base and titles them with
 * the sale point's name. Both repositories are closed when the view model is cleared.
 */
package sk.nortarix.viewModel.banknote

import androidx.lifecycle.MutableLiveData

import io.realm.RealmResults

import sk.nortarix.model.pojo.Banknote
import sk.nortarix.model.pojo.SalePoint
import sk.nortarix.model.repository.IBanknoteRepository
import sk.nortarix.model.repository.ISalePointRepository
import sk.nortarix.viewModel.base.BaseRealmListViewModel
import sk.nortarix.viewModel.row.BanknoteRowViewModel

class SalePointBanknotesViewModel(
    salePointId: String,
    private val banknoteRepository: IBanknoteRepository,
    private val salePointRepository: ISalePointRepository
) : BaseRealmListViewModel<Banknote, BanknoteRowViewModel>() {

    /**
     * Throws if no sale point exists for the id; getData queries banknotes by this object.
     */
    val salePoint: SalePoint = salePointRepository.getSalePoint(salePointId)!!

    override fun getData(): RealmResults<Banknote> = banknoteRepository.getBanknotes(salePoint)
    val title = MutableLiveData(salePoint.name)

    override fun onCleared() {
        super.onCleared()
        banknoteRepository.close()
        salePointRepository.close()
    }
}
