/*
 * Base class for view models that show a Realm query as a list. The subclass supplies getData, and
 * setupData runs it and wraps the results in live data. A forever observer keeps isEmpty in step
 * with those results. The observer is detached before each new setup and again in onCleared.
 * dataLive exists only after setupData has run.
 */
package sk.nortarix.viewModel.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.jaldelin.androidbaselibrary.model.HasId
import com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent
import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel

import io.realm.RealmObject
import io.realm.RealmResults

import sk.nortarix.extension.asLiveData
import sk.nortarix.model.other.RealmLiveData

abstract class BaseRealmListViewModel<TRealmObject, TRowViewModel>
    : BaseViewModel()
        where TRealmObject : RealmObject, TRowViewModel : ViewModel, TRowViewModel : HasId {

    private var data: RealmResults<TRealmObject>? = null
    /**
     * Assigned only by setupData, so onCleared checks isInitialized and does not throw when no
     * data was ever loaded.
     */
    internal lateinit var dataLive: RealmLiveData<TRealmObject>
    private lateinit var dataResult: RealmResults<TRealmObject>
    val isEmpty: MutableLiveData<Boolean> = MutableLiveData()
    val refreshData: SingleUnitLiveEvent = SingleUnitLiveEvent()

    override fun onCleared() {
        super.onCleared()
        if (::dataLive.isInitialized) dataLive.removeObserver(emptyObserver)
    }

    abstract fun getData(): RealmResults<TRealmObject>

    fun setupData(): RealmResults<TRealmObject> {
        dataResult = getData()
        // The observer leaves the previous results before it follows the new ones.
        if (::dataLive.isInitialized) dataLive.removeObserver(emptyObserver)
        dataLive = dataResult.asLiveData()

        dataLive.observeForever(emptyObserver)
        // Set directly so isEmpty holds a value as soon as setupData returns, without waiting for
        // the observer.
        isEmpty.value = dataResult.isEmpty()
        data = dataResult

        return data!!
    }

    fun refresh() {
        // Only emits the event; what reloads the list is left to whoever observes refreshData.
        refreshData.next(Unit)
    }

    open fun onDataClick(data: TRowViewModel, position: Int) {}

    // Keeps isEmpty in sync with the live results
    private val emptyObserver = Observer<RealmResults<TRealmObject>> {
        isEmpty.value = it.isEmpty()
    }
}
