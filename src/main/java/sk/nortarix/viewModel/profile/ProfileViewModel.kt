/*
 * Backs the profile screen: it shows the signed-in user's email and four menu options, and it runs
 * logout and account removal through the user manager. Each option row has a localized title and
 * an empty detail value. Logout and removal each fire their own one-shot event only after the
 * manager's operation succeeds. The user repository is not used for anything except being closed
 * when the view model is cleared.
 */
package sk.nortarix.viewModel.profile

import com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent
import com.jaldelin.androidbaselibrary.model.extension.disposeIn
import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel
import sk.nortarix.R
import sk.nortarix.extension.handleAll
import sk.nortarix.extension.stringRes
import sk.nortarix.extension.subscribeSafe
import sk.nortarix.model.manager.IUserManager
import sk.nortarix.model.repository.IUserRepository
import sk.nortarix.viewModel.options.OptionDetailedViewModel

class ProfileViewModel(private val userManager: IUserManager,
                       private val userRepository: IUserRepository) : BaseViewModel() {

    val userEmail = userManager.userEmail
    /**
     * The detail text of each option starts empty and is never set in this class.
     */
    val changePasswordOptionViewModel =
            OptionDetailedViewModel(stringRes(R.string.profile_change_password), "")
    val settingsOptionViewModel =
            OptionDetailedViewModel(stringRes(R.string.profile_settings), "")
    val logoutOptionViewModel =
            OptionDetailedViewModel(stringRes(R.string.profile_logout), "")
    val deleteAccountOptionViewModel =
            OptionDetailedViewModel(stringRes(R.string.profile_delete), "")

    val logoutEvent = SingleUnitLiveEvent()
    val removeAccountEvent = SingleUnitLiveEvent()

    fun logout() {
        // The result is passed through handleAll with the extra flag true, and the subscription is
        // added to the shared disposable so clearing the view model ends it.
        userManager.logout()
                .handleAll(this, true)
                .subscribeSafe(this) {
                    logoutEvent.next(Unit)
                }
                .disposeIn(disposable)
    }

    fun removeAccount() {
        userManager.remove()
                .handleAll(this, true)
                .subscribeSafe(this) {
                    // The view reacts to this event only after the remove call succeeds.
                    removeAccountEvent.next(Unit)
                }
                .disposeIn(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Closing happens after the base cleanup.
        userRepository.close()
    }
}
