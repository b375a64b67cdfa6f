package sk.nortarix.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

import com.jaldelin.androidbaselibrary.model.extension.toEnum
import com.jaldelin.androidbaselibrary.view.adapter.BaseViewHolder

import io.realm.OrderedRealmCollection
import io.realm.RealmObject
import io.realm.RealmRecyclerViewAdapter

/**
 * Base realm adapter implementation
 */
open class BaseRealmAdapter<TRealmObject: RealmObject, TViewDataBinding: ViewDataBinding, TViewModel: ViewModel>

/**
 * Realm adapter with an optional single header and footer around the cells. Passing true makes the
 * base class observe the collection and refresh itself.
 */
constructor(
        /**
         * List of realm objects for the adapter
         */
        data: OrderedRealmCollection<TRealmObject>,
        /**
         * Function used to inflate the row binding
         */
        private val inflateRowBinding: ((LayoutInflater, ViewGroup) -> TViewDataBinding),
        /**
         * Map realm object to view model function
         */
        private val mapObjectToViewModel: (TRealmObject) -> TViewModel,
        /**
         * On data click
         */
        internal val onDataClick: ((TViewModel, Int) -> Unit)? = null,
        /**
         * Local header
         */
        private val header: BaseSupportViewHolder? = null,
        /**
         * Local footer
         */
        private val footer: BaseSupportViewHolder? = null
): RealmRecyclerViewAdapter<TRealmObject, RecyclerView.ViewHolder>(data, true) {

    /**
     * On bind view holder method
     */
    var onBindViewHolder: ((BaseViewHolder<TViewDataBinding, TViewModel>) -> Unit)? = null

    /**
     * Types
     */
    enum class Type {
        /**
         * The ordinal is used as the view type, so reordering these changes the ids.
         */
        Header,
        Cell,
        Footer
    }

    /**
     * On create view holder
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when(type.toEnum(Type::class)) {
            // Throws when a header type arrives without a header. getItemViewType only returns
            // Header when one is set.
            Type.Header -> header?.createViewHolder(viewGroup) ?: throw Exception("Header is missing")
            Type.Footer -> footer?.createViewHolder(viewGroup) ?: throw Exception("Footer is missing")
            else -> {
                val inflater = LayoutInflater.from(viewGroup.context)
                val binding = inflateRowBinding(inflater, viewGroup)
                BaseViewHolder<TViewDataBinding, TViewModel>(binding)
            }
        }
    }

    /**
     * On bind view method
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when {
            isPositionHeader(position) -> {
                header?.bindViewHolder(viewHolder)
            }
            isPositionFooter(position) -> {
                footer?.bindViewHolder(viewHolder)
            }
            else -> {
                // Get item behind; a header shifts the items one position down
                val item = getItem(if (header != null) position - 1 else position) ?: return
                // Map realm object to view model
                val model = mapObjectToViewModel(item)
                // Cast view holder
                val castedViewHolder = viewHolder as BaseViewHolder<TViewDataBinding, TViewModel>
                // Bind view holder
                castedViewHolder.bind(model)
                // On bind view holder
                onBindViewHolder?.invoke(castedViewHolder)
                // View on click, with the row's position at the time of the click
                viewHolder.itemView.setOnClickListener { onDataClick?.invoke(model, viewHolder.adapterPosition) }
            }
        }
    }

    /**
     * Get item count
     */
    override fun getItemCount(): Int {
        // Data size plus one each for the header and footer. For example, 5 items with both give
        // 7. Null data counts as 0.
        var size = this.data?.size ?: 0

        if (header != null) {
            size += 1
        }

        if (footer != null) {
            size += 1
        }

        return size
    }

    /**
     * Is position header
     */
    private fun isPositionHeader(position: Int): Boolean {
        return header != null && position == 0
    }

    /**
     * Is position footer
     */
    private fun isPositionFooter(position: Int): Boolean {
        // Any position at or past the data size, plus one for a header, is the footer.
        return footer != null && position >= (this.data?.size ?: 0) + (if (header != null) 1 else 0)
    }

    /**
     * Get item view type
     */
    override fun getItemViewType(position: Int): Int {
        // The header is checked first. With empty data and both header and footer set, position 0
        // is the header and position 1 is the footer.
        return when {
            isPositionHeader(position) -> {
                Type.Header.ordinal
            }
            isPositionFooter(position) -> {
                Type.Footer.ordinal
            }
            else -> {
                Type.Cell.ordinal
            }
        }
    }

    /**
     * Supplies the holder for a header or footer row.
     */
    public interface BaseSupportViewHolder {
        /**
         * Type
         */
        val type: Type

        /**
         * Create view holder
         */
        fun createViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder

        /**
         * Bind view holder
         */
        fun bindViewHolder(viewHolder: RecyclerView.ViewHolder)
    }
}
