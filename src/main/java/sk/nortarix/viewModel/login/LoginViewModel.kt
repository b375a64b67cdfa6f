/*
 * Backs a login form. The same observer watches both email and password and recomputes
 * isConfirmEnabled whenever either one changes. login() passes both values to the user manager and
 * fires didLoginEvent only on success. The request is subscribed with handleAll and subscribeSafe
 * and collected into disposable. registerEvent and forgotEvent are plain one-shot events that
 * nothing in this class fires.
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

class LoginViewModel(
        private val userManager: IUserManager
) : BaseViewModel() {

    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val isConfirmEnabled = MutableLiveData<Boolean>()
    val didLoginEvent = SingleUnitLiveEvent()
    val registerEvent = SingleUnitLiveEvent()
    val forgotEvent = SingleUnitLiveEvent()

    private val buttonEnabledObserver = Observer<String> { enableConfirmButton() }

    /**
     * Both fields share one observer, so each must also be removed in onCleared.
     */
    init {
        email.observeForever(buttonEnabledObserver)
        password.observeForever(buttonEnabledObserver)
    }

    private fun enableConfirmButton() {
        // A valid email with password "" gives false, and any non-empty password gives true;
        // orEmpty treats an unset password as empty.
        isConfirmEnabled.value = email.value.isEmailValid() && password.value.orEmpty().isNotEmpty()
    }

    fun login() {
        // If either field was never set, login() silently does nothing, whatever isConfirmEnabled
        // shows.
        val email = email.value ?: return
        val password = password.value ?: return

        userManager.login(email, password)
                .handleAll(this)
                .subscribeSafe(this) {
                    didLoginEvent.next(Unit)
                }.disposeIn(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        email.removeObserver(buttonEnabledObserver)
        password.removeObserver(buttonEnabledObserver)
    }
}
