package com.jaldelin.androidbaselibrary.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.jaldelin.androidbaselibrary.BR
import com.jaldelin.androidbaselibrary.databinding.FragmentBaseBinding
import com.jaldelin.androidbaselibrary.model.ActionBarParams
import com.jaldelin.androidbaselibrary.model.ScreenState
import com.jaldelin.androidbaselibrary.view.activity.BaseActivity
import com.jaldelin.androidbaselibrary.view.extension.setVisibleOrGone
import com.jaldelin.androidbaselibrary.view.utils.bundleOf
import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel

abstract class BaseFragment<TViewModel : BaseViewModel, TViewDataBinding : ViewDataBinding, TParam> : Fragment() {

    companion object {
        const val KEY_PARAM = "param"
    }

    /**
     * The view model instance belonging to this fragment
     */
    lateinit var viewModel: TViewModel
        private set

    lateinit var viewDataBinding: TViewDataBinding
        private set

    /**
     * Parameters that is used to set the action bar
     */
    open val actionBarParams: ActionBarParams = ActionBarParams()

    /**
     * Decide whether the toolbar should be updated on every [onViewCreated]
     */
    open var updateToolbarOnViewCreated = true

    /**
     * Convenience getter of fragment param
     */
    var param: TParam
        get() = arguments?.get(KEY_PARAM) as TParam
        set(value) {
            // This replaces the whole arguments bundle rather than adding one entry.
            arguments = bundleOf(KEY_PARAM to value)
        }

    private lateinit var baseDataBinding: FragmentBaseBinding

    /**
     * Boolean value denoting whether the fragment [onResume] was called at least once
     */
    protected var resumedOnce = false

    /**
     * Setups the view model instance for this fragment to use
     * In most cases: view model can be instantiated directly
     * If arguments are needed, use the extension method getViewModel
     */
    abstract fun setupViewModel(): TViewModel

    /**
     * Inflates binding layout (e.g. DataBinding or ViewBinding).
     * Should NOT add view to the scene (the method is automatically taking care to add the views for you)
     */
    abstract fun inflateBindingLayout(inflater: LayoutInflater): TViewDataBinding

    /**
     * Returns inflated loading data-binding layout
     */
    abstract fun inflateLoadingBindingLayout(inflater: LayoutInflater): ViewDataBinding

    /**
     * Returns inflated offline data-binding layout
     */
    abstract fun inflateOfflineBindingLayout(inflater: LayoutInflater): ViewDataBinding

    override fun onResume() {
        super.onResume()
        // This is set after super and never cleared, so it stays true for the fragment's lifetime.
        resumedOnce = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before onCreateView, because setupBinding binds it and the
        // state observers are registered here.
        initializeViewModel()
    }

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base layout is inflated first, because content, loading and offline roots are added
        // into its containers.
        baseDataBinding = FragmentBaseBinding.inflate(inflater)

        viewDataBinding = setupBinding(inflater)
        // inflateBindingLayout must return an unattached root, otherwise addView throws because
        // the view already has a parent.
        baseDataBinding.vContent.addView(viewDataBinding.root)

        baseDataBinding.vLoading.addView(inflateLoadingBindingLayout(inflater).root)
        baseDataBinding.vOffline.addView(inflateOfflineBindingLayout(inflater).root)

        // Both overlays start gone without animation, so only the content shows until a state
        // arrives.
        baseDataBinding.vLoading.setVisibleOrGone(false)
        baseDataBinding.vOffline.setVisibleOrGone(false)

        return baseDataBinding.root
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (updateToolbarOnViewCreated) {
            // This runs on every view creation, including a return from the back stack. The
            // activity must be a BaseActivity or the cast throws.
            baseActivity.updateActionBar(actionBarParams)
        }
    }

    /**
     * The base activity attached to fragment
     */
    open val baseActivity get() = activity as BaseActivity<*>

    /**
     * Returns an instantiated data-binding reference to the inflated view.
     * Assigns view model instance to the binding
     */
    @CallSuper
    protected open fun setupBinding(inflater: LayoutInflater): TViewDataBinding {
        // Inflate binding layout
        val binding = inflateBindingLayout(inflater)

        // Assign lifecycle and default view-model reference
        binding.lifecycleOwner = viewLifecycleOwner
        // The layout must declare a variable named viewModel. If it doesn't, setVariable returns
        // false and nothing is bound.
        binding.setVariable(BR.viewModel, viewModel)

        return binding
    }

    /**
     * Setup view model instance that is passed to default parameter for [setupBinding]
     */
    private fun initializeViewModel() {
        viewModel = setupViewModel()

        // Observe view model state and update UI accordingly
        viewModel.state.observe(this, Observer {
            it?.let {
                when (it) {
                    ScreenState.CONTENT -> {
                        hideLoading()
                        baseDataBinding.vOffline.setVisibleOrGone(false)
                    }
                    ScreenState.LOADING -> showLoading()
                    ScreenState.LOADING_BLOCKING -> showLoadingBlocking()
                    // OFFLINE hides the loading views and shows the offline layout instead.
                    ScreenState.OFFLINE -> {
                        hideLoading()
                        baseDataBinding.vOffline.setVisibleOrGone(true, animated = true)
                    }
                }
            }
        })

        viewModel.toastEvent.observe(this, Observer {
            it?.let {
                toast(it)
            }
        })
    }

    /**
     * Shows regular loading view.
     */
    open fun showLoading() {
        baseDataBinding.vLoading.setVisibleOrGone(true, animated = true)
    }

    /**
     * Shows blocking loading view together with regular loading view.
     */
    open fun showLoadingBlocking() {
        // blockingView belongs to the activity and is shared across its fragments. hideLoading
        // hides it too.
        baseActivity.blockingView.setVisibleOrGone(true, animated = true)
        baseDataBinding.vLoading.setVisibleOrGone(true, animated = true)
    }

    /**
     * Hides regular loading and blocking loading views.
     */
    open fun hideLoading() {
        baseDataBinding.vLoading.setVisibleOrGone(false, animated = true)
        baseActivity.blockingView.setVisibleOrGone(false, animated = true)
    }

    /**
     * Displays a toast with specified text
     */
    open fun toast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Should be called every time back key is pressed
     * @return boolean whether this method handled the backPress event
     */
    open fun handleBackPress(): Boolean = false
}
