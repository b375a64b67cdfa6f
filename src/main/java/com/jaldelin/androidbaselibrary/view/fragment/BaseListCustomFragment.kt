/*
 * Shows a paged, pull-to-refresh list of row view models inside a layout chosen by the subclass.
 * The adapter is built once in onCreate over viewModel.data. onCreateView inflates the shared list
 * layout and binds the view model to it. onViewCreated then attaches that layout into the
 * subclass's container, adds the subclass's empty-data view, and wires up the RecyclerView, the
 * endless scroll listener, swipe refresh and the LiveData observers. Loading, reset, empty and
 * new-data signals from the view model drive the screen state, the refresh spinner, the empty view
 * and the scroll listener.
 */
package com.jaldelin.androidbaselibrary.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jaldelin.androidbaselibrary.R
import com.jaldelin.androidbaselibrary.databinding.ViewListBinding
import com.jaldelin.androidbaselibrary.model.HasId
import com.jaldelin.androidbaselibrary.model.ScreenState
import com.jaldelin.androidbaselibrary.view.adapter.BaseAdapter
import com.jaldelin.androidbaselibrary.view.extension.colorFromResId
import com.jaldelin.androidbaselibrary.view.extension.getDp
import com.jaldelin.androidbaselibrary.view.extension.setVisibleOrInvisible
import com.jaldelin.androidbaselibrary.view.scrollListener.EndlessRecyclerViewScrollListener
import com.jaldelin.androidbaselibrary.viewModel.BaseListViewModel

/**
 * Fragment with list
 * with two differences:
 * Empty data layout can be customized
 * Root view to add list to can be a custom layout
 */

abstract class BaseListCustomFragment<TViewModel : BaseListViewModel<TRowViewModel>, TViewDataBinding : ViewDataBinding, TRowViewModel : ViewModel, TRowViewDataBinding : androidx.databinding.ViewDataBinding,
        TParam> : BaseFragment<TViewModel, TViewDataBinding, TParam>()
        where TRowViewModel : HasId {

    /**
     * Inflated in onCreateView and attached in onViewCreated, so it must not be read before
     * onCreateView runs.
     */
    private lateinit var listBinding: ViewListBinding
    /**
     * Built once per fragment instance in onCreate, so the same adapter is reattached each time
     * the view is recreated.
     */
    lateinit var adapter: BaseAdapter<TRowViewDataBinding, TRowViewModel>
        private set
    /**
     * Works with resumedOnce: when both are true, onResume calls refreshData instead of relying on
     * the initial loadData in onViewCreated.
     */
    open val refreshOnResume = true
    /**
     * Resolved to a colour at setup through colorFromResId and used for the swipe-refresh spinner.
     */
    open val swipeRefreshIndicatorColorResId = R.color.blue_facebook

    override fun onResume() {

        // Runs before super.onResume, so the refresh sees resumedOnce as it stood before this
        // resume.
        if (resumedOnce && refreshOnResume) viewModel.refreshData()

        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The row factory lambda defers to the abstract inflateRowBinding, and clicks go through
        // the overridable onDataClick.
        adapter = BaseAdapter(
            viewModel.data,
            { inflater: LayoutInflater, parent: ViewGroup ->
                inflateRowBinding(
                    inflater,
                    parent
                )
            },
            this::onDataClick
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        listBinding = ViewListBinding.inflate(inflater)
        // Binds the view model to the list layout's viewModel variable.
        listBinding.setVariable(BR.viewModel, viewModel)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list layout must be in the view hierarchy before the requireView() lookups below can
        // find recyclerView and swipeRefreshLayout.
        viewDataBinding.root.findViewById<ViewGroup>(getListViewContainerId()).addView(listBinding.root)

        // The subclass's empty-data layout goes into vEmptyData, which the isEmpty observer shows
        // or hides.
        listBinding.vEmptyData.addView(inflateEmptyDataBindingLayout(layoutInflater).root)

        //endless scroll listener
        val scrollListener = EndlessRecyclerViewScrollListener(
            { viewModel.loadData() },
            { _, _ -> /* we do not support previous loading */ }
        )

        //set views
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(scrollListener)

        // The safe call skips all refresh setup when the layout has no swipeRefreshLayout. A pull
        // calls resetData, not refreshData.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.apply {
            // Converts the 128 pull distance with getDp before handing it to SwipeRefreshLayout.
            setDistanceToTriggerSync(128.getDp())
            setColorSchemeColors(swipeRefreshIndicatorColorResId.colorFromResId(requireContext()))
            setOnRefreshListener {
                viewModel.resetData()
            }
        }


        bindLoading()

        // A null value counts as false, so the empty view is only shown on an explicit true.
        viewModel.isEmpty.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<FrameLayout>(R.id.vEmptyData).setVisibleOrInvisible(it == true, true)
        })

        viewModel.loadedNewData.observe(viewLifecycleOwner, Observer {
            // Tells the scroll listener whether the last load added rows. A null value is passed
            // on as false.
            scrollListener.onDataLoaded(it == true)
        })

        // Only the first creation loads here; later view recreations after a resume depend on
        // onResume's refresh.
        if (!resumedOnce) viewModel.loadData()
    }

    /**
     * Open so subclasses can change how loading maps to screen state.
     */
    open fun bindLoading() {
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            // true with data present leaves state unchanged, false sets CONTENT, and null does
            // neither.
            if (it == true && viewModel.data.size == 0 /* if pulled to refresh, this should not change screen state (we have the refresh control for it) */) viewModel.state.value =
                ScreenState.LOADING
            else if (it == false) viewModel.state.value = ScreenState.CONTENT
        })

        //loading refresh state
        viewModel.isResetting.observe(viewLifecycleOwner, Observer {
            // Only stops the spinner; true values are ignored because the refresh gesture itself
            // starts it.
            if (it == false) requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        })
    }

    /**
     * By default forwards to the view model; overrides may handle the click themselves.
     */
    open fun onDataClick(data: TRowViewModel, position: Int) {
        viewModel.onDataClick(data, position)
    }

    /**
     * The id is looked up in viewDataBinding.root, and the list layout is added to that view.
     */
    abstract fun getListViewContainerId(): Int
    abstract fun inflateEmptyDataBindingLayout(inflater: LayoutInflater): ViewDataBinding
    abstract fun inflateRowBinding(inflater: LayoutInflater, parent: ViewGroup): TRowViewDataBinding
}
