package com.jaldelin.androidbaselibrary.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

/**
 * Base adapter for RecyclerView.
 * @param data Collection of the data.
 * @param inflateRowBinding Function to inflate RecyclerView row.
 * @param onDataClick Click action on each row if needed.
 */
class BaseAdapter<TViewDataBinding : ViewDataBinding, TViewModel : ViewModel>(
    val data: ObservableArrayList<TViewModel>,
    private val inflateRowBinding: (inflater: LayoutInflater, parent: ViewGroup) -> TViewDataBinding,
    private val onDataClick: ((TViewModel, position: Int) -> Unit)? = null
) : RecyclerView.Adapter<BaseViewHolder<TViewDataBinding, TViewModel>>() {

    /**
     * Registered while a RecyclerView is attached, so every change to data reaches it as the
     * matching notify call, and a longer-lived list does not keep the adapter once it is detached.
     */
    private val listChangedCallback =
        object : ObservableList.OnListChangedCallback<ObservableList<out TViewModel>>() {
            override fun onChanged(sender: ObservableList<out TViewModel>?) {
                notifyDataSetChanged()
            }

            override fun onItemRangeInserted(sender: ObservableList<out TViewModel>?, positionStart: Int, itemCount: Int) {
                notifyItemRangeInserted(positionStart, itemCount)
            }

            override fun onItemRangeChanged(sender: ObservableList<out TViewModel>?, positionStart: Int, itemCount: Int) {
                notifyItemRangeChanged(positionStart, itemCount)
            }

            // Moves trigger a full refresh rather than item moves, so no move animation plays.
            override fun onItemRangeMoved(sender: ObservableList<out TViewModel>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
                notifyDataSetChanged()
            }

            override fun onItemRangeRemoved(sender: ObservableList<out TViewModel>?, positionStart: Int, itemCount: Int) {
                notifyItemRangeRemoved(positionStart, itemCount)
            }
        }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        data.addOnListChangedCallback(listChangedCallback)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        data.removeOnListChangedCallback(listChangedCallback)
    }

    /**
     * Inflate the row binding and return new instance of ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TViewDataBinding, TViewModel> {
        // viewType is ignored, so every row uses the one layout from inflateRowBinding.
        val binding = inflateRowBinding(LayoutInflater.from(parent.context), parent)
        return BaseViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<TViewDataBinding, TViewModel>, position: Int) {
        val rowVM = data[position]
        holder.bind(rowVM)
        // Reassigned on every bind because holders are recycled; it captures the item at bind time
        // and reads the row's current position at click time.
        holder.itemView.setOnClickListener {
            // With no onDataClick a click does nothing, but the row still gets a click listener.
            onDataClick?.invoke(rowVM, holder.adapterPosition)
        }
    }
}
