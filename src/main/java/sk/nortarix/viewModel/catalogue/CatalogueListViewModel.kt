/*
 * Loads banknotes from the repository for the current filter, and the base class turns the results
 * into live list data.
 */
package sk.nortarix.viewModel.catalogue

import androidx.lifecycle.MutableLiveData

import io.realm.RealmResults

import sk.nortarix.model.pojo.Banknote
import sk.nortarix.model.pojo.Filter
import sk.nortarix.model.repository.IBanknoteRepository
import sk.nortarix.viewModel.base.BaseRealmListViewModel
import sk.nortarix.viewModel.row.BanknoteRowViewModel

class CatalogueListViewModel(private val banknoteRepository: IBanknoteRepository)
    : BaseRealmListViewModel<Banknote, BanknoteRowViewModel>() {

    val filter: MutableLiveData<Filter> = MutableLiveData()

    override fun getData(): RealmResults<Banknote> {
        // filter must hold a value before setupData calls this, or the non-null assertion throws.
        return banknoteRepository.getBanknotes(filter.value!!)
    }
}
