/*
 * Holds the text of a change-password form and keeps a confirm flag in step with it, then sends
 * the change to the API. One observer watches the three password fields, and every change to any
 * of them recomputes isConfirmEnabled. changePassword posts the current and new password; on
 * success it fires didChangePasswordEvent and a toast. The observers are added with observeForever
 * in init, so onCleared has to detach them.
 */
package sk.nortarix.viewModel.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent
import com.jaldelin.androidbaselibrary.model.extension.disposeIn
import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel
import sk.nortarix.R
import sk.nortarix.extension.handleAll
import sk.nortarix.extension.stringRes
import sk.nortarix.extension.subscribeSafe
import sk.nortarix.model.net.IApiService
import sk.nortarix.model.pojo.net.ChangePasswordBody

class ChangePasswordViewModel(private val apiService: IApiService) : BaseViewModel() {

    val currentPassword = MutableLiveData<String>("")
    val newPassword = MutableLiveData<String>("")
    val confirmPassword = MutableLiveData<String>("")
    val isConfirmEnabled = MutableLiveData<Boolean>(false)

    val didChangePasswordEvent = SingleUnitLiveEvent()

    private val buttonEnabledObserver = Observer<String> { enableConfirmButton() }

    init {
        currentPassword.observeForever(buttonEnabledObserver)
        newPassword.observeForever(buttonEnabledObserver)
        confirmPassword.observeForever(buttonEnabledObserver)
    }

    // Enabled when the current password is filled, the new one has at least 8 characters and matches the confirmation
    private fun enableConfirmButton() {
        val currentPasswordFilled = currentPassword.value?.isNotEmpty() == true
        val newPasswordLongEnough = newPassword.value?.length ?: 0 >= 8
        val newPasswordsEqual = newPassword.value == confirmPassword.value
        isConfirmEnabled.value = currentPasswordFilled && newPasswordLongEnough && newPasswordsEqual
    }

    fun changePassword() {
        // These locals shadow the properties; a null value ends the call quietly and sends
        // nothing. The button state is not checked again here.
        val currentPassword = currentPassword.value ?: return
        val newPassword = newPassword.value ?: return
        val body = ChangePasswordBody(currentPassword, newPassword)
        apiService.changePassword(body)
                .handleAll(this)
                .subscribeSafe(this) {
                    // The event and toast fire only through the success callback passed to
                    // subscribeSafe.
                    didChangePasswordEvent.next(Unit)
                    toastEvent.next(stringRes(R.string.change_pwd_success))
                }
                .disposeIn(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // observeForever observers are not tied to a lifecycle, so they stay attached until
        // removed here.
        currentPassword.removeObserver(buttonEnabledObserver)
        newPassword.removeObserver(buttonEnabledObserver)
        confirmPassword.removeObserver(buttonEnabledObserver)
    }
}
