/*
 * Hosts the forgot password screen and reports a completed send to LoginFlowController.
 * setupViewModel gets the ForgotPasswordViewModel from Koin and subscribes to didSendEvent. Each
 * emission calls forgotPasswordFragmentDidSend with this fragment, so the controller decides the
 * next screen.
 */
package sk.nortarix.view.fragment.login

import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.jaldelin.androidbaselibrary.model.ActionBarParams
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import sk.nortarix.databinding.FragmentForgotPasswordBinding
import sk.nortarix.view.flowControl.LoginFlowController
import sk.nortarix.view.fragment.base.ESBaseFragment
import sk.nortarix.viewModel.login.ForgotPasswordViewModel

class ForgotPasswordFragment : ESBaseFragment<ForgotPasswordViewModel,
        FragmentForgotPasswordBinding,
        Unit>() {

    /**
     * Koin resolves this lazily, on the first didSendEvent.
     */
    private val flowController by inject<LoginFlowController>()

    /**
     * Initialised at construction, so leftButton and appTitle are read once, before the fragment
     * is attached.
     */
    override val actionBarParams = ActionBarParams(
        leftButton = leftButton,
        centerText = appTitle
    )

    override fun inflateBindingLayout(inflater: LayoutInflater) =
        FragmentForgotPasswordBinding.inflate(inflater)

    /**
     * The fragment is the lifecycle owner, which ties the subscription to the fragment rather than
     * to its view.
     */
    override fun setupViewModel() = getViewModel<ForgotPasswordViewModel>().apply {
        didSendEvent.observe(this@ForgotPasswordFragment, Observer {
            flowController.forgotPasswordFragmentDidSend(this@ForgotPasswordFragment)
        })
    }
}
