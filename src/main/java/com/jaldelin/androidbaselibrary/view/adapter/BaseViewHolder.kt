/*
 * Wraps a data binding as a RecyclerView holder and pushes each row's view model into the layout's
 * viewModel variable.
 */
package com.jaldelin.androidbaselibrary.view.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

import com.jaldelin.androidbaselibrary.BR

/**
 * A view holder with the ViewDataBinding
 */
class BaseViewHolder<TViewDataBinding : ViewDataBinding, TViewModel : ViewModel>(
    val binding: TViewDataBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Bind the row viewmodel
     */
    fun bind(viewModel: TViewModel) {
        binding.setVariable(BR.viewModel, viewModel)
        // Applies the binding immediately so a recycled row shows its new item before being drawn.
        binding.executePendingBindings()
    }
}
