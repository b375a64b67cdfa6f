/*
 * Starts the screen in the CONTENT state, holds the subscriptions to dispose when the view model
 * is cleared, and on an error returns the screen to CONTENT and sends the message as a toast
 * event.
 */
package com.jaldelin.androidbaselibrary.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jaldelin.androidbaselibrary.model.ScreenState
import com.jaldelin.androidbaselibrary.model.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {

    val disposable = CompositeDisposable()
    val toastEvent = SingleLiveEvent<String>()
    val state: MutableLiveData<ScreenState> = MutableLiveData()

    init {
        state.value = ScreenState.CONTENT
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    protected fun defaultErrorHandle(error: String){
        state.value = ScreenState.CONTENT
        toastEvent.next(error)
    }
}
