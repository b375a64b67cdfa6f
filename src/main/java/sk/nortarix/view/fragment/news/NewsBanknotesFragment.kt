/*
 * Shows Banknote objects in a two-column grid, each wrapped in a BanknoteRowViewModel, with an
 * empty-state header when there are none. After the base class sets up the view, onViewCreated
 * replaces the list's layout manager with a GridLayoutManager and pads the list equally on all
 * four sides. Tapping a cell hands the whole Banknote, not an id, to the injected
 * NewsFlowController.
 */
package sk.nortarix.view.fragment.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager

import com.jaldelin.androidbaselibrary.model.ActionBarParams
import com.jaldelin.androidbaselibrary.view.extension.getDp

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

import sk.nortarix.R
import sk.nortarix.databinding.LayoutEmptyBinding
import sk.nortarix.databinding.RowBanknoteBinding
import sk.nortarix.extension.stringRes
import sk.nortarix.model.pojo.Banknote
import sk.nortarix.view.flowControl.NewsFlowController
import sk.nortarix.view.fragment.base.ESBaseRealmListFragment
import sk.nortarix.viewModel.news.NewsBanknotesViewModel
import sk.nortarix.viewModel.row.BanknoteRowViewModel

class NewsBanknotesFragment :
    ESBaseRealmListFragment<Banknote, NewsBanknotesViewModel, BanknoteRowViewModel, RowBanknoteBinding, Unit>() {

    override val actionBarParams: ActionBarParams =
        ActionBarParams(centerText = appTitle)

    private val newsFlowController: NewsFlowController by inject()

    override fun inflateRowBinding(inflater: LayoutInflater, parent: ViewGroup): RowBanknoteBinding {
        return RowBanknoteBinding.inflate(inflater, parent, false)
    }

    override fun inflateEmptyDataBindingLayout(inflater: LayoutInflater): ViewDataBinding {
        return LayoutEmptyBinding.inflate(inflater).apply {
            // The banknotes-specific empty message replaces the header text.
            tvHeader.text = R.string.news_banknotes_empty.stringRes()
        }
    }

    override fun mapObjectToViewModel(realmObject: Banknote): BanknoteRowViewModel {
        return BanknoteRowViewModel(realmObject)
    }

    override fun setupViewModel(): NewsBanknotesViewModel {
        // The type comes from the return type, and no constructor parameters are passed.
        return getViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first so listBinding is ready before its layout manager and padding are
        // changed.
        super.onViewCreated(view, savedInstanceState)
        // The same 8 dp value is used for all four sides.
        val paddingSpace = 8.getDp()

        // spanCount ->  to be the number of columns in the grid-view
        listBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)


        listBinding.recyclerView.setPadding(paddingSpace, paddingSpace, paddingSpace, paddingSpace)
    }

    override fun onDataClick(data: BanknoteRowViewModel, position: Int) {
        super.onDataClick(data, position)
        // The full Banknote object is forwarded, unlike the article list, which passes only an id.
        newsFlowController.newsBanknotesFragmentDidSelectBanknote(this, data.banknote)
    }
}
