/*
 * Exposes Realm query results as LiveData: while any observer is active, a change listener assigns
 * each updated result set as the value, and the listener is removed once none is active.
 */
package sk.nortarix.model.other

import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

class RealmLiveData<T : RealmModel>(private val results: RealmResults<T>) : LiveData<RealmResults<T>>() {

    private val listener: RealmChangeListener<RealmResults<T>> =
            RealmChangeListener { element -> this.value = element }

    override fun onActive() {
        results.addChangeListener(listener)
    }

    override fun onInactive() {
        results.removeChangeListener(listener)
    }
}
