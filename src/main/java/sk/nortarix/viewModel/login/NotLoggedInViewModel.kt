/*
 * Offers only two payload-free one-shot events, one for login and one for registration.
 */
package sk.nortarix.viewModel.login

import com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent
import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel

class NotLoggedInViewModel : BaseViewModel() {
    val loginEvent = SingleUnitLiveEvent()
    val registerEvent = SingleUnitLiveEvent()
}
