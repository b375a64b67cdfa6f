// Stands in for Realm's RealmRecyclerViewAdapter (io.realm:android-adapters): a RecyclerView adapter
// over a Realm collection that, with autoUpdate, refreshes itself whenever the results change.
package io.realm

import androidx.recyclerview.widget.RecyclerView

/**
 * Refreshes the whole list with notifyDataSetChanged on any change, unlike Realm's adapter, which
 * notifies per row; a RealmList gets no listener here.
 */
abstract class RealmRecyclerViewAdapter<T : RealmModel, VH : RecyclerView.ViewHolder>(
    data: OrderedRealmCollection<T>?,
    private val autoUpdate: Boolean
) : RecyclerView.Adapter<VH>() {

    var data: OrderedRealmCollection<T>? = data
        private set

    private val listener = object : OrderedRealmCollectionChangeListener<RealmResults<T>> {
        override fun onChange(t: RealmResults<T>, changeSet: OrderedCollectionChangeSet?) = notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (autoUpdate) listen(data, true)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (autoUpdate) listen(data, false)
    }

    open fun getItem(index: Int): T? = data?.get(index)

    fun updateData(data: OrderedRealmCollection<T>?) {
        if (autoUpdate) {
            listen(this.data, false)
            listen(data, true)
        }
        this.data = data
        notifyDataSetChanged()
    }

    private fun listen(data: OrderedRealmCollection<T>?, on: Boolean) {
        val results = data as? RealmResults<T> ?: return
        if (on) results.addChangeListener(listener) else results.removeChangeListener(listener)
    }
}
