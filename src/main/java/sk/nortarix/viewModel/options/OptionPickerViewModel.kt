/*
 * Backs a number picker option with a title, a current value and bounds; nothing here checks that
 * value lies between minValue and maxValue.
 */
package sk.nortarix.viewModel.options

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OptionPickerViewModel(title: String, value: Int, minValue: Int, maxValue: Int) : ViewModel() {
    // LiveData
    val title = MutableLiveData(title)

    val value = MutableLiveData(value)

    val minValue = MutableLiveData(minValue)

    val maxValue = MutableLiveData(maxValue)
}
