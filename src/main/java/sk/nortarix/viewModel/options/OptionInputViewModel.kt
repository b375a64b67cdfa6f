/*
 * Backs a text input option, holding its current input and a hint, both as LiveData.
 */
package sk.nortarix.viewModel.options

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OptionInputViewModel(input: String, hint: String) : ViewModel() {
    // LiveData
    val input = MutableLiveData(input)

    val hint = MutableLiveData(hint)
}
