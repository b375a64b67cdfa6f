package com.jaldelin.androidbaselibrary.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Exposes only liveEvent LiveData.
 *
 * Uses LiveEvent implementation which pushes only something new to the subscribers.
 */
open class SingleLiveEvent<T> {
    private val _liveEvent = MutableLiveData<T>()
    /**
     * Observers must use this wrapped LiveData, not the backing one, to avoid getting an old value
     * replayed.
     */
    val liveEvent = _liveEvent.toSingleEvent()
    /**
     * Uses setValue, so LiveData requires this to be called on the main thread.
     */
    fun next(t: T) { _liveEvent.value = t }

    fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        liveEvent.observe(owner, observer)
    }

    fun observe(owner: () -> Lifecycle, observer: (T) -> Unit) {
        // Wraps the lifecycle getter as a LifecycleOwner so callers can pass a function instead.
        liveEvent.observe(LifecycleOwner(owner), Observer<T> {
            observer(it)
        })
    }
}
