/*
 * Password change screen whose only own logic is handing control back once the view model reports
 * success.
 */
package sk.nortarix.view.fragment.profile

import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.jaldelin.androidbaselibrary.model.ActionBarParams
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import sk.nortarix.databinding.FragmentChangePasswordBinding
import sk.nortarix.view.flowControl.ProfileFlowController
import sk.nortarix.view.fragment.base.ESBaseFragment
import sk.nortarix.viewModel.profile.ChangePasswordViewModel

class ChangePasswordFragment : ESBaseFragment<ChangePasswordViewModel, FragmentChangePasswordBinding, Unit>() {

    /**
     * Resolved from the dependency container on first use.
     */
    private val flowController: ProfileFlowController by inject()

    override val actionBarParams: ActionBarParams = ActionBarParams(
        leftButton = leftButton,
        centerText = appTitle)

    override fun inflateBindingLayout(inflater: LayoutInflater): FragmentChangePasswordBinding = FragmentChangePasswordBinding.inflate(inflater)

    /**
     * Observed with this fragment as lifecycle owner; each delivered event tells the flow
     * controller the screen is done, and where to go next is left to the controller.
     */
    override fun setupViewModel(): ChangePasswordViewModel = getViewModel<ChangePasswordViewModel>().apply {
        didChangePasswordEvent.observe(this@ChangePasswordFragment, Observer {
            flowController.changePasswordFragmentDidFinish(this@ChangePasswordFragment)
        })
    }
}
