/*
 * Supplies a Realm-backed list of banknotes from the news repository's getNewBanknotes query, with
 * rows shown through BanknoteRowViewModel; the repository is closed when the ViewModel is cleared.
 */
package sk.nortarix.viewModel.news

import io.realm.RealmResults

import sk.nortarix.model.pojo.Banknote
import sk.nortarix.model.repository.INewsRepository
import sk.nortarix.viewModel.base.BaseRealmListViewModel
import sk.nortarix.viewModel.row.BanknoteRowViewModel

class NewsBanknotesViewModel(private val newsRepository: INewsRepository) :
    BaseRealmListViewModel<Banknote, BanknoteRowViewModel>() {
    override fun getData(): RealmResults<Banknote> = newsRepository.getNewBanknotes()

    override fun onCleared() {
        super.onCleared()
        newsRepository.close()
    }
}
