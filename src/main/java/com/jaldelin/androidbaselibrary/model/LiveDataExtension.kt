/*
 * Wraps a LiveData in a LiveEvent, which re-publishes each source value so observers receive it as
 * a single event.
 */
package com.jaldelin.androidbaselibrary.model

import androidx.lifecycle.LiveData
import com.hadilq.liveevent.LiveEvent

fun <T> LiveData<T>.toSingleEvent(): LiveData<T> {
    val result = LiveEvent<T>()
    result.addSource(this) {
        result.value = it
    }
    return result
}
