/*
 * Holds the number typed in an input dialog, the currency symbol to show beside it, and whether
 * decimals are allowed. Confirm is enabled only while the text is non-empty.
 */
package sk.nortarix.viewModel.album

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent
import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel
import sk.nortarix.model.pojo.Currency

class AlbumAddInputNumberViewModel(
    inputValue: String,
    currency: Currency?,
    decimalInput: Boolean
) : BaseViewModel() {

    /**
     * Commas are replaced with dots, so "12,50" starts as "12.50".
     */
    val inputValue = MutableLiveData<String>(inputValue.replace(",", "."))
    val currency = MutableLiveData<String>(currency?.symbol ?: "")
    val decimalInput = MutableLiveData<Boolean>(decimalInput)

    val confirmEvent = SingleUnitLiveEvent()

    /**
     * Starts unset and gets its first value when init registers the observer, because
     * observeForever delivers the current input at once.
     */
    val confirmEnabled = MutableLiveData<Boolean>()

    private val inputObserver = Observer<String> {
        confirmEnabled.value = it.isNotEmpty()
    }

    init {
        this.inputValue.observeForever(inputObserver)
    }

    override fun onCleared() {
        super.onCleared()

        // Removed by hand because it was registered with observeForever.
        inputValue.removeObserver(inputObserver)
    }

}
