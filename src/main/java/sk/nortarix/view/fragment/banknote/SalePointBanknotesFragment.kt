/*
 * Lists the banknotes of one sale point as a two-column grid backed by Realm Banknote objects. The
 * base Realm list fragment uses the inflate and mapping overrides to build the screen, the empty
 * state and one BanknoteRowViewModel per object. Each row model pairs its banknote with the sale
 * point held by the view model. A tap on a row is passed to an injected flow controller, which
 * receives the selected banknote.
 */
package sk.nortarix.view.fragment.banknote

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
import org.koin.core.parameter.parametersOf
import sk.nortarix.R
import sk.nortarix.databinding.FragmentSalePointBanknotesBinding
import sk.nortarix.databinding.LayoutEmptyBinding
import sk.nortarix.databinding.RowBanknoteBinding
import sk.nortarix.extension.stringRes
import sk.nortarix.model.pojo.Banknote
import sk.nortarix.view.flowControl.BanknoteDetailFlowController
import sk.nortarix.view.fragment.base.ESBaseRealmListCustomFragment
import sk.nortarix.viewModel.banknote.SalePointBanknotesViewModel
import sk.nortarix.viewModel.row.BanknoteRowViewModel

class SalePointBanknotesFragment : ESBaseRealmListCustomFragment<Banknote, SalePointBanknotesViewModel, FragmentSalePointBanknotesBinding, BanknoteRowViewModel, RowBanknoteBinding, String>() {

    override fun getListViewContainerId(): Int = R.id.listRootView

    /**
     * Koin resolves this lazily on first access, which happens only when a row is clicked.
     */
    private val flowController: BanknoteDetailFlowController by inject()

    override val actionBarParams: ActionBarParams = ActionBarParams(
        leftButton = leftButton,
        centerText = centerText(stringRes(R.string.sale_point_banknotes_title))
    )

    override fun inflateBindingLayout(inflater: LayoutInflater): FragmentSalePointBanknotesBinding {
        return FragmentSalePointBanknotesBinding.inflate(inflater)
    }

    override fun inflateRowBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RowBanknoteBinding {
        return RowBanknoteBinding.inflate(inflater, parent, false)
    }

    override fun inflateEmptyDataBindingLayout(inflater: LayoutInflater): ViewDataBinding {
        return LayoutEmptyBinding.inflate(inflater).apply {
            tvHeader.text = stringRes(R.string.sale_point_banknotes_empty)
        }
    }

    /**
     * The base fragment calls this for each Realm object. It reads viewModel.salePoint, so the
     * view model must already be set up before any row is mapped.
     */
    override fun mapObjectToViewModel(realmObject: Banknote): BanknoteRowViewModel {
        return BanknoteRowViewModel(realmObject, viewModel.salePoint)
    }

    /**
     * param!! throws if no argument was supplied, and the value becomes the Koin parameter for the
     * view model.
     */
    override fun setupViewModel(): SalePointBanknotesViewModel =
        getViewModel { parametersOf(param!!) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated so listBinding exists. Rows are laid out two per
        // line.
        listBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // The 8 is converted from dp to pixels, for example 16 px at 2x density, and applied to
        // all four sides of the list.
        val padding = 8.getDp()
        listBinding.recyclerView.setPadding(padding, padding, padding, padding)
    }

    override fun onDataClick(data: BanknoteRowViewModel, position: Int) {
        // The base class handles the click first, then the banknote of the tapped row is handed to
        // the flow controller together with this fragment.
        super.onDataClick(data, position)
        flowController.salePointBanknotesFragmentDidSelectBanknote(this, data.banknote)
    }
}
