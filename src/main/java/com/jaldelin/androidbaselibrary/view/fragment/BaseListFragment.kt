/*
 * Ready-made list fragment whose own layout is FragmentBaseListBinding, with the list placed in
 * its rootView. Subclasses still supply the row binding and the empty-data layout.
 */
package com.jaldelin.androidbaselibrary.view.fragment

import android.view.LayoutInflater
import androidx.lifecycle.ViewModel
import com.jaldelin.androidbaselibrary.R
import com.jaldelin.androidbaselibrary.databinding.FragmentBaseListBinding
import com.jaldelin.androidbaselibrary.model.HasId
import com.jaldelin.androidbaselibrary.viewModel.BaseListViewModel

abstract class BaseListFragment<TViewModel : BaseListViewModel<TRowViewModel>, TRowViewModel : ViewModel, TRowViewDataBinding : androidx.databinding.ViewDataBinding, TParam> :
    BaseListCustomFragment<TViewModel, FragmentBaseListBinding, TRowViewModel, TRowViewDataBinding, TParam>()
        where TRowViewModel : HasId {

    /**
     * The list is added into R.id.rootView of FragmentBaseListBinding.
     */
    override fun getListViewContainerId(): Int {
        return R.id.rootView
    }

    /**
     * Supplies the fragment's own layout, which gives viewDataBinding.root for the container
     * lookup.
     */
    override fun inflateBindingLayout(inflater: LayoutInflater): FragmentBaseListBinding {
        return FragmentBaseListBinding.inflate(inflater)
    }
}
