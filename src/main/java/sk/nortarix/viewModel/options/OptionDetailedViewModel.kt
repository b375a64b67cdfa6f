/*
 * Backs an option row showing a title and a value, with the arrow and divider shown by default; it
 * is open so it can be subclassed.
 */
package sk.nortarix.viewModel.options

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class OptionDetailedViewModel(name: String, value: String, hasArrow: Boolean = true, hasDivider: Boolean = true) : ViewModel() {
    // LiveData
    val title = MutableLiveData(name)
    val value = MutableLiveData(value)
    val hasArrow = MutableLiveData(hasArrow)
    val hasDivider = MutableLiveData(hasDivider)
}
