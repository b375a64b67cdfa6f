/*
 * Backs a checkable option row: a title and a checked flag, which is checked unless told
 * otherwise.
 */
package sk.nortarix.viewModel.options

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OptionCheckViewModel(name: String, isChecked: Boolean = true) : ViewModel() {
    // LiveData
    val title = MutableLiveData(name)
    val isChecked = MutableLiveData(isChecked)
}
