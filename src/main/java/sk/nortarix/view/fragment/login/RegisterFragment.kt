/*
 * Hosts the registration screen, which takes no parameters and shows a left action-bar button and
 * the app title. It passes the view model's did-register event to the injected
 * LoginFlowController, which decides what comes next.
 */
package sk.nortarix.view.fragment.login

import android.view.LayoutInflater

import androidx.lifecycle.Observer

import com.jaldelin.androidbaselibrary.model.ActionBarParams

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

import sk.nortarix.databinding.FragmentRegisterBinding
import sk.nortarix.view.flowControl.LoginFlowController
import sk.nortarix.view.fragment.base.ESBaseFragment
import sk.nortarix.viewModel.login.RegisterViewModel

class RegisterFragment: ESBaseFragment<RegisterViewModel, FragmentRegisterBinding, Unit>() {

    /**
     * Data
     */

    private val flowController: LoginFlowController by inject()

    /**
     * UI overrides
     */

    override val actionBarParams = ActionBarParams(leftButton = leftButton, centerText = appTitle)

    override fun inflateBindingLayout(inflater: LayoutInflater): FragmentRegisterBinding {
        return FragmentRegisterBinding.inflate(inflater)
    }

    override fun setupViewModel(): RegisterViewModel {
        // The observer is bound to this fragment's lifecycle, so a finished registration is
        // forwarded only while the fragment is at least started.
        return getViewModel<RegisterViewModel>().also { viewModel ->
            viewModel.didRegisterEvent.observe(this, Observer {
                flowController.registerFragmentDidRegister(this)
            })
        }
    }
}
