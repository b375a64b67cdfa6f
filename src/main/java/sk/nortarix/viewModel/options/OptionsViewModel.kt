/*
 * Holds screen-level state for an options view: a nullable title and hint, both starting null, and
 * two flags starting false.
 */
package sk.nortarix.viewModel.options

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OptionsViewModel : ViewModel() {
    // LiveData
    val title = MutableLiveData<String?>()

    val titleEnabled = MutableLiveData(false)

    val hasTitle = MutableLiveData(false)

    val hint = MutableLiveData<String?>()
}
