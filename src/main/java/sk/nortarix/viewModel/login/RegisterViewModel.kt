/*
 * Backs a registration form. One observer watches email, password and confirmPassword and
 * recomputes isConfirmEnabled after each change. register() sends only the email and password to
 * the user manager, then fires didRegisterEvent on success. Its subscription is collected into
 * disposable. All three observers are detached in onCleared.
 */
package sk.nortarix.viewModel.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent
import com.jaldelin.androidbaselibrary.model.extension.disposeIn
import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel

import sk.nortarix.extension.handleAll
import sk.nortarix.extension.isEmailValid
import sk.nortarix.extension.subscribeSafe
import sk.nortarix.model.manager.IUserManager

class RegisterViewModel(
        private val userManager: IUserManager
) : BaseViewModel() {

    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()
    val isConfirmEnabled = MutableLiveData<Boolean>()
    val didRegisterEvent = SingleUnitLiveEvent()

    private val buttonEnabledObserver = Observer<String> { enableConfirmButton() }

    init {
        email.observeForever(buttonEnabledObserver)
        password.observeForever(buttonEnabledObserver)
        confirmPassword.observeForever(buttonEnabledObserver)
    }

    private fun enableConfirmButton() {
        // The button needs a valid email, a password of at least 8 characters and an exact match:
        // "abcdefgh" twice passes, while "abcdefg" fails on length. Two unset passwords compare
        // equal, but the length check still rejects them.
        isConfirmEnabled.value = email.value.isEmailValid()
                && password.value.orEmpty().length >= 8
                && password.value == confirmPassword.value
    }

    fun register() {
        // confirmPassword is not checked here, only in the enable rule; an unset email or password
        // ends the call with no request.
        val email = email.value ?: return
        val password = password.value ?: return

        userManager.register(email, password)
                .handleAll(this)
                .subscribeSafe(this) {
                    didRegisterEvent.next(Unit)
                }.disposeIn(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        email.removeObserver(buttonEnabledObserver)
        password.removeObserver(buttonEnabledObserver)
        // Each observer added in init is removed here.
        confirmPassword.removeObserver(buttonEnabledObserver)
    }
}
