/*
 * Hosts a catalogue screen that swaps a list child and a map child inside R.id.container, using a
 * left action bar button to switch between them and a right badge view to open a filter dialog.
 * The parent view model owns the filter. The dialog writes to it, and its observer pushes each new
 * value into both children and the badge count. Both children are built once in onCreate from the
 * current filter, which must be non-null by then, and every switch replaces the container and adds
 * a back stack entry.
 */
package sk.nortarix.view.fragment.catalogue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.jaldelin.androidbaselibrary.model.ActionBarParams
import com.jaldelin.androidbaselibrary.view.extension.getDp
import org.koin.androidx.viewmodel.ext.android.getViewModel
import sk.nortarix.R
import sk.nortarix.databinding.FragmentCatalogueBinding
import sk.nortarix.model.pojo.Filter
import sk.nortarix.view.dialog.OptionsDialog
import sk.nortarix.view.fragment.base.ESBaseFragment
import sk.nortarix.view.other.FilterIconView
import sk.nortarix.viewModel.catalogue.CatalogueViewModel

class CatalogueFragment : ESBaseFragment<CatalogueViewModel, FragmentCatalogueBinding, Unit>() {
    /**
     * Mutated in onCreate, setList and setMap, so its left and right slots reflect the current
     * child.
     */
    override val actionBarParams = ActionBarParams(centerText = appTitle)
    /**
     * Shown while the list is visible, so tapping it switches to the map.
     */
    private val mapActionBarButton = ActionBarParams.Image(
        srcResourceId = R.drawable.ic_map,
        onClick = { setMap() }
    )
    /**
     * Shown while the map is visible, so tapping it switches back to the list.
     */
    private val listActionBarButton = ActionBarParams.Image(
        srcResourceId = R.drawable.ic_list,
        onClick = { setList() }
    )
    /**
     * Set in onCreate because the view needs a context.
     */
    private lateinit var filterActionBarView: ActionBarParams.CustomView
    private lateinit var filterIconView: FilterIconView

    /**
     * Each is created once per parent instance, so every switch reuses the same child objects.
     */
    private lateinit var listFragment: CatalogueListFragment
    private lateinit var mapFragment: CatalogueMapFragment

    override fun inflateBindingLayout(inflater: LayoutInflater): FragmentCatalogueBinding =
        FragmentCatalogueBinding.inflate(inflater)

    override fun setupViewModel(): CatalogueViewModel {
        val viewModel: CatalogueViewModel = getViewModel()
        // Copies each filter change into both children and updates the badge count. A lateinit
        // child not yet created, or a failed cast, throws here. The catch lets the count update
        // still run. The map child, whose view model exists only once it was shown, starts from
        // the filter in its param.
        viewModel.filter.observe(this, Observer<Filter> { filter ->
            try {
                mapFragment.param = filter
                listFragment.viewModel.filter.value = filter
                mapFragment.viewModel.filter.value = filter
            } catch (e: Exception) {
                e.printStackTrace()
            }
            filterIconView.count = filter.count
        })
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the parent view model has no filter yet. Each child receives the filter as its
        // param.
        listFragment = baseActivity.fragmentNavigator.createFragment(CatalogueListFragment::class, viewModel.filter.value!!)
        mapFragment = baseActivity.fragmentNavigator.createFragment(CatalogueMapFragment::class, viewModel.filter.value!!)

        filterIconView = FilterIconView(requireContext())
        filterActionBarView = ActionBarParams.CustomView(
            filterIconView,
            getDp(8),
            { showFilter() }
        )

        // Only the map button is set here because the list is shown first.
        actionBarParams.rightCustomView = filterActionBarView
        actionBarParams.leftButton = mapActionBarButton
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A container that already holds a fragment, for example one the FragmentManager restored,
        // is left alone so that a second list is not stacked on top.
        if (childFragmentManager.findFragmentById(R.id.container) == null) {
            // Not animated, so the action bar keeps the buttons set in onCreate.
            setList(false)
        }
    }

    private fun setList(animated: Boolean = true) {
        val transaction =  childFragmentManager.beginTransaction()

        if (animated) {
            // The enter and exit flips mirror those in setMap, so the two directions look
            // opposite.
            transaction.setCustomAnimations(
                R.anim.flip_left_in, R.anim.flip_left_out,
                R.anim.flip_right_in, R.anim.flip_right_out
            )
            actionBarParams.leftButton = mapActionBarButton
            baseActivity.updateActionBar(actionBarParams)
        }

        // Every call, including the first one, adds a back stack entry.
        transaction.replace(R.id.container, listFragment).addToBackStack(null).commit()
    }

    private fun setMap(animated: Boolean = true) {
        val transaction =  childFragmentManager.beginTransaction()

        if (animated) {
            transaction.setCustomAnimations(
                R.anim.flip_right_in, R.anim.flip_right_out,
                R.anim.flip_left_in, R.anim.flip_left_out
            )
            actionBarParams.leftButton = listActionBarButton
            baseActivity.updateActionBar(actionBarParams)
        }

        transaction.replace(R.id.container, mapFragment).addToBackStack(null).commit()
    }

    /**
     * Public so the list child's breadcrumbs can open it. The dialog's result is written to the
     * filter, which fires the observer in setupViewModel.
     */
    fun showFilter() {
        OptionsDialog.showFilter(this@CatalogueFragment, false, viewModel.filter.value!!, viewModel.categories, viewModel.countries) { filter -> viewModel.filter.value = filter }
    }
}
