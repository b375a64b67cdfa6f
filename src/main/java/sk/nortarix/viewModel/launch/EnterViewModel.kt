/*
 * Exposes three payload-free one-shot events, for login, registration and continuing, and keeps no
 * other state.
 */
package sk.nortarix.viewModel.launch

import com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent
import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel

class EnterViewModel : BaseViewModel() {
    val loginEvent = SingleUnitLiveEvent()
    val registerEvent = SingleUnitLiveEvent()
    val continueEvent = SingleUnitLiveEvent()
}
