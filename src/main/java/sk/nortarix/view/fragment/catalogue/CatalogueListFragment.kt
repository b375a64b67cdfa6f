/*
 * Shows the filtered banknotes as a two-column grid, wrapping each Banknote in a
 * BanknoteRowViewModel for its row binding. The parent passes the filter as param. It is seeded
 * into this view model, and each later value, whether set by the parent or by this fragment,
 * triggers a refresh. A row tap is handed to CatalogueFlowController for navigation, and a tap on
 * the breadcrumbs asks the parent to open its filter dialog.
 */
package sk.nortarix.view.fragment.catalogue

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.jaldelin.androidbaselibrary.model.ActionBarParams
import com.jaldelin.androidbaselibrary.view.extension.getDp
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import sk.nortarix.R
import sk.nortarix.databinding.FragmentCatalogueListBinding
import sk.nortarix.databinding.LayoutEmptyBinding
import sk.nortarix.databinding.RowBanknoteBinding
import sk.nortarix.extension.stringRes
import sk.nortarix.model.pojo.Banknote
import sk.nortarix.model.pojo.Filter
import sk.nortarix.view.flowControl.CatalogueFlowController
import sk.nortarix.view.fragment.base.ESBaseRealmListCustomFragment
import sk.nortarix.viewModel.catalogue.CatalogueListViewModel
import sk.nortarix.viewModel.row.BanknoteRowViewModel

class CatalogueListFragment : ESBaseRealmListCustomFragment<Banknote, CatalogueListViewModel, FragmentCatalogueListBinding, BanknoteRowViewModel, RowBanknoteBinding, Filter>() {
    /**
     * Resolved from the Koin root scope on first use, which is the first row tap.
     */
    private val flowController: CatalogueFlowController by lazy { getKoin().rootScope.get<CatalogueFlowController>() }

    override val actionBarParams = ActionBarParams(ignoreParams = true)

    override fun inflateBindingLayout(inflater: LayoutInflater): FragmentCatalogueListBinding =
        FragmentCatalogueListBinding.inflate(inflater)

    override fun inflateRowBinding(inflater: LayoutInflater, parent: ViewGroup): RowBanknoteBinding =
        RowBanknoteBinding.inflate(inflater, parent, false)

    /**
     * The header text is the only change made to the shared empty layout.
     */
    override fun inflateEmptyDataBindingLayout(inflater: LayoutInflater): ViewDataBinding {
        val binding = LayoutEmptyBinding.inflate(inflater)
        binding.tvHeader.text = stringRes(R.string.news_banknotes_empty)
        return binding
    }

    override fun getListViewContainerId(): Int = R.id.listRootView

    override fun mapObjectToViewModel(realmObject: Banknote): BanknoteRowViewModel =
        BanknoteRowViewModel(realmObject)

    override fun setupViewModel(): CatalogueListViewModel {
        val viewModel: CatalogueListViewModel = getViewModel()
        // Throws if the fragment was created without a filter param.
        viewModel.filter.value = param!!
        // LiveData also delivers the value seeded above once this fragment becomes active, so an
        // initial refresh runs as well.
        viewModel.filter.observe(this, Observer<Filter> { filter ->
            this@CatalogueListFragment.viewModel.refresh()
        })
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // The 8dp padding on all sides spaces the grid away from the screen edges.
        listBinding.recyclerView.setPadding(getDp(8), getDp(8), getDp(8), getDp(8))

        // The underline makes the breadcrumbs look like a link.
        requireView().findViewById<TextView>(R.id.tvBreadcrumbs).paintFlags = requireView().findViewById<TextView>(R.id.tvBreadcrumbs).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        requireView().findViewById<TextView>(R.id.tvBreadcrumbs).setOnClickListener {
            (parentFragment as? CatalogueFragment)?.showFilter()
        }
    }

    override fun onDataClick(data: BanknoteRowViewModel, position: Int) {
        super.onDataClick(data, position)

        // Navigation runs only after the base class has handled the click.
        flowController.catalogueListFragmentDidSelectBanknote(this, data.banknote)
    }
}
