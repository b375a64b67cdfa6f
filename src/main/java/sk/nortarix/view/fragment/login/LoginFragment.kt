/*
 * Hosts the login screen and hands its three outcomes to LoginFlowController: a login, a request
 * to register and a forgotten password. setupViewModel gets the LoginViewModel from Koin. It maps
 * didLoginEvent, registerEvent and forgotEvent one to one onto the controller's loginFragment
 * methods, each passed this fragment.
 */
package sk.nortarix.view.fragment.login

import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.jaldelin.androidbaselibrary.model.ActionBarParams
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import sk.nortarix.databinding.FragmentLoginBinding
import sk.nortarix.view.flowControl.LoginFlowController
import sk.nortarix.view.fragment.base.ESBaseFragment
import sk.nortarix.viewModel.login.LoginViewModel

class LoginFragment :
        ESBaseFragment<LoginViewModel, FragmentLoginBinding, Unit>() {

    private val flowController by inject<LoginFlowController>()

    /**
     * Built at construction from the leftButton and appTitle in scope, the same header setup as
     * the forgot password screen.
     */
    override val actionBarParams = ActionBarParams(
            leftButton = leftButton,
            centerText = appTitle
    )

    override fun inflateBindingLayout(inflater: LayoutInflater) =
            FragmentLoginBinding.inflate(inflater)

    override fun setupViewModel() = getViewModel<LoginViewModel>().apply {
        didLoginEvent.observe(this@LoginFragment, Observer {
            flowController.loginFragmentDidLogin(this@LoginFragment)
        })
        registerEvent.observe(this@LoginFragment, Observer {
            flowController.loginFragmentOnRegister(this@LoginFragment)
        })
        forgotEvent.observe(this@LoginFragment, Observer {
            flowController.loginFragmentOnForgotPassword(this@LoginFragment)
        })
    }
}
