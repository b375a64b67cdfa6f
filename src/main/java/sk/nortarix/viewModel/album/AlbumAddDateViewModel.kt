/*
 * Holds the date chosen in a date dialog, starting from the given date, and fires confirmEvent
 * when the user confirms it.
 */
package sk.nortarix.viewModel.album

import androidx.lifecycle.MutableLiveData
import com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent
import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel
import java.util.Date

class AlbumAddDateViewModel constructor(
    date: Date
) : BaseViewModel() {

    val date = MutableLiveData<Date>(date)

    val confirmEvent = SingleUnitLiveEvent()
}
