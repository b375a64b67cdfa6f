/*
 * Reassigns the current value so that observers are notified again.
 */
package sk.nortarix.extension

import androidx.lifecycle.MutableLiveData

fun <T>MutableLiveData<T>.notifyObserver() {
    this.value = this.value
}
