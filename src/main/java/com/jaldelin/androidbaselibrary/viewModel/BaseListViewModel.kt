/*
 * Keeps a paged list of row view models in an observable list and fills it from getData(skip,
 * limit), which subclasses supply. loadData appends the next page, refreshData fetches again as
 * many rows as are shown, and resetData fetches the first page again. All three fetch on the io
 * scheduler, deliver on the main thread and merge results by id. Flags for loading, refreshing,
 * resetting, emptiness and new data are published through LiveData, and every subscription is
 * added to disposable.
 */
package com.jaldelin.androidbaselibrary.viewModel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jaldelin.androidbaselibrary.model.HasId
import com.jaldelin.androidbaselibrary.model.extension.disposeIn
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class BaseListViewModel<TRowViewModel> : BaseViewModel() where TRowViewModel : ViewModel, TRowViewModel : HasId {

    val data = ObservableArrayList<TRowViewModel>()
    val isEmpty = MutableLiveData<Boolean>()
    val loadedNewData = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val isRefreshing = MutableLiveData<Boolean>()
    val isResetting = MutableLiveData<Boolean>()
    open val limitLoad = 30
    open val insertRefreshedNewDataOnTop = true
    /**
     * Blocks overlapping loadData calls. A finished load that brought rows, a failed load or a
     * reset sets it again.
     */
    private var canLoad = true
    /**
     * Refresh asks again for every row held, so after two 30-row pages it calls getData(0, 60).
     */
    open val limitRefresh get() = data.size
    open val limitReset get() = limitLoad

    abstract fun getData(skip: Int, limit: Int): Single<List<TRowViewModel>>

    fun loadData() {
        if(!canLoad) return
        canLoad = false

        // Skip is the number of rows held, so with 30 rows the next call is getData(30, 30).
        getData(data.size, limitLoad).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.value = true }
            .doFinally { isLoading.value = false }
            .subscribe({ onSuccessLoad(it) }, {
                // A failed page can be asked for again, and the user is told why it failed.
                canLoad = true
                defaultErrorHandle(it.localizedMessage ?: it.toString())
            })
            .disposeIn(disposable)
    }

    fun refreshData() {
        getData(0, limitRefresh).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isRefreshing.value = true }
            .doFinally { isRefreshing.value = false }
            .subscribe({ onSuccessRefresh(it) }, { })
            .disposeIn(disposable)
    }


    fun resetData() {
        getData(0, limitReset).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isResetting.value = true }
            .doFinally { isResetting.value = false }
            .subscribe({ onSuccessReset(it) }, { })
            .disposeIn(disposable)
    }

    open fun onDataClick(data: TRowViewModel, position: Int) { }

    private fun onSuccessLoad(newData: List<TRowViewModel>) {
        merge(newData, false)
        // An empty page keeps further loads off until a reset returns rows.
        canLoad = newData.any()
    }

    private fun onSuccessRefresh(newData: List<TRowViewModel>) {
        merge(newData, true)
    }

    private fun onSuccessReset(newData: List<TRowViewModel>) {
        merge(newData, true)
        canLoad = newData.any()
    }

    private fun merge(newData: List<TRowViewModel>, refresh: Boolean) {
        // update old data
        data.forEachIndexed { index, dataItem ->
            newData.forEach { newItem ->
                if(dataItem.id == newItem.id && dataItem != newItem) {
                    // A row with the same id but unequal contents is replaced in place, so the
                    // later contains check finds it and does not add it again.
                    data[index] = newItem
                }
            }
        }
        // select new data
        val newDataToAdd = newData.filter { !data.contains(it) }
        // remove old data
        if(refresh)
            data.filter { !newData.contains(it) }.forEach { data.remove(it) }
        // merge data
        if(refresh && insertRefreshedNewDataOnTop)
            // Adding the new rows reversed at index 0 keeps their order: [a, b] inserts b, then a,
            // giving [a, b, ...].
            newDataToAdd.reversed().forEach { data.add(0, it) }
        else
            data.addAll(newDataToAdd)
        // set values
        isEmpty.value = data.isEmpty()
        // This reports whether the response had rows, even when every one was already in the list.
        loadedNewData.value = newData.any()
    }
}
