/*
 * Holds the optional note text edited in a note dialog, starting from the given note or null, and
 * fires confirmEvent on confirmation.
 */
package sk.nortarix.viewModel.album

import androidx.lifecycle.MutableLiveData
import com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent
import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel

class AlbumAddNoteViewModel constructor(
    input: String?
) : BaseViewModel() {

    val input = MutableLiveData<String?>(input)

    val confirmEvent = SingleUnitLiveEvent()

}
