/*
 * Shows Realm query results in the order given by a comparator rather than the query's order. A
 * sorted snapshot of the results is built at construction and rebuilt on every change to the
 * results, followed by a full refresh. BaseRealmAdapter's binding reads rows through getItem, so
 * rows bind from this snapshot in comparator order.
 */
package sk.nortarix.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults

import java.util.Comparator

/**
 * Base realm adapter implementation sorted by a comparator
 */
open class BaseComparableRealmAdapter<TRealmObject: RealmObject, TViewDataBinding: ViewDataBinding, TViewModel: ViewModel>

constructor(
        /**
         * Data comparator
         */
        private val comparator: Comparator<in TRealmObject>,
        /**
         * List of realm objects for the adapter
         */
        data: RealmResults<TRealmObject>,
        /**
         * Function used to inflate the row binding
         */
        inflateRowBinding: ((LayoutInflater, ViewGroup) -> TViewDataBinding),
        /**
         * Map realm object to view model function
         */
        mapObjectToViewModel: (TRealmObject) -> TViewModel,
        /**
         * On data click
         */
        onDataClick: ((TViewModel, Int) -> Unit)? = null,
        /**
         * Local header
         */
        header: BaseRealmAdapter.BaseSupportViewHolder? = null,
        /**
         * Local footer
         */
        footer: BaseRealmAdapter.BaseSupportViewHolder? = null
): BaseRealmAdapter<TRealmObject, TViewDataBinding, TViewModel>(
    data,
    inflateRowBinding,
    mapObjectToViewModel,
    onDataClick,
    header,
    footer
) {

    /**
     * An unmanaged RealmList, used only as a sortable in-memory list of the managed result
     * objects.
     */
    private var dataRealmList: RealmList<TRealmObject> = RealmList()

    init {
        // This must run before the first layout; otherwise getItem returns null and rows stay
        // unbound until the first change arrives.
        updateDataList()

        data.addChangeListener(object: OrderedRealmCollectionChangeListener<RealmResults<TRealmObject>> {
            override fun onChange(results: RealmResults<TRealmObject>, changeSet: OrderedCollectionChangeSet?) {
                updateDataList()
                // A full refresh is used because sorting can move any row, and the change set's
                // indices refer to the unsorted results.
                notifyDataSetChanged()
            }
        })
    }

    private fun updateDataList() {
        val list = RealmList<TRealmObject>()
        dataRealmList = list
        list.addAll(data?.toList() ?: emptyList())
        // Kotlin's sortWith is stable, so items the comparator treats as equal keep their query
        // order.
        dataRealmList.sortWith(comparator)
    }

    override fun getItem(index: Int): TRealmObject? {
        // Index out of the list range
        if (index >= dataRealmList.size) {
            // Returning null makes BaseRealmAdapter skip binding that row. For example, with three
            // items, index 3 returns null.
            return null
        }

        return dataRealmList[index]
    }
}
