/*
 * Backs a password-reset form. The bound email value drives isConfirmEnabled through an observer
 * registered in init and removed in onCleared. send() posts that email to the API service. On
 * success it queues a toast and then fires didSendEvent. The request's subscription is collected
 * into disposable.
 */
package sk.nortarix.viewModel.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.jaldelin.androidbaselibrary.model.SingleUnitLiveEvent
import com.jaldelin.androidbaselibrary.model.extension.disposeIn
import com.jaldelin.androidbaselibrary.viewModel.BaseViewModel

import sk.nortarix.R
import sk.nortarix.extension.handleAll
import sk.nortarix.extension.isEmailValid
import sk.nortarix.extension.stringRes
import sk.nortarix.extension.subscribeSafe
import sk.nortarix.model.net.IApiService
import sk.nortarix.model.pojo.net.ForgotPasswordBody

class ForgotPasswordViewModel(
        private val apiService: IApiService
) : BaseViewModel() {

    val email = MutableLiveData<String>()
    val isConfirmEnabled = MutableLiveData<Boolean>()
    val didSendEvent = SingleUnitLiveEvent()

    private val buttonEnabledObserver = Observer<String> { enableConfirmButton() }

    /**
     * observeForever takes no lifecycle owner, so onCleared must remove the observer by hand;
     * until email is first set, isConfirmEnabled stays null.
     */
    init {
        email.observeForever(buttonEnabledObserver)
    }

    private fun enableConfirmButton() {
        isConfirmEnabled.value = email.value.isEmailValid()
    }

    fun send() {
        // An email that was never set makes send() return without a request; validity is not
        // rechecked here.
        val email = email.value ?: return

        apiService.forgotPassword(ForgotPasswordBody(email))
                .handleAll(this)
                .subscribeSafe(this) {
                    toastEvent.next(stringRes(R.string.forgot_pwd_success))
                    didSendEvent.next(Unit)
                }.disposeIn(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the observeForever in init; without it email would keep referencing this view
        // model.
        email.removeObserver(buttonEnabledObserver)
    }
}
