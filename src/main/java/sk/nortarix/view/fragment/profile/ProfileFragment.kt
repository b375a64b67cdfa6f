/*
 * Profile screen with four options: change password, settings, logout and delete account. The
 * first two go straight to the injected flow controller. Logout and delete first ask for
 * confirmation in an alert and then call the view model. Leaving the screen after logout or
 * removal is driven only by the view model events observed in setupViewModel, not by the dialogs.
 */
package sk.nortarix.view.fragment.profile

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.jaldelin.androidbaselibrary.model.ActionBarParams
import com.jaldelin.androidbaselibrary.view.extension.setVisibleOrGone
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import sk.nortarix.R
import sk.nortarix.databinding.FragmentProfileBinding
import sk.nortarix.extension.stringRes
import sk.nortarix.view.dialog.AlertDialog
import sk.nortarix.view.flowControl.ProfileFlowController
import sk.nortarix.view.fragment.base.ESBaseFragment
import sk.nortarix.viewModel.profile.ProfileViewModel

class ProfileFragment : ESBaseFragment<ProfileViewModel, FragmentProfileBinding, Unit>() {

    private val flowController: ProfileFlowController by inject()

    override val actionBarParams: ActionBarParams = ActionBarParams(centerText = appTitle)

    override fun inflateBindingLayout(inflater: LayoutInflater): FragmentProfileBinding = FragmentProfileBinding.inflate(inflater)

    /**
     * Both observers use the fragment as lifecycle owner and only pass this fragment on to the
     * flow controller.
     */
    override fun setupViewModel(): ProfileViewModel = getViewModel<ProfileViewModel>().apply {
        logoutEvent.observe(this@ProfileFragment, Observer {
            flowController.profileFragmentDidLogout(this@ProfileFragment)
        })

        removeAccountEvent.observe(this@ProfileFragment, Observer {
            flowController.profileFragmentDidRemoveAccount(this@ProfileFragment)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewDataBinding.vOptions.apply {
            // The header shows the user's email, with the confirm button hidden and the input text
            // centred.
            viewModel.title.value = this@ProfileFragment.viewModel.userEmail
            viewModel.hasTitle.value = true
            binding.btnConfirm.setVisibleOrGone(false)
            binding.etInput.gravity = Gravity.CENTER
            // Each bind pairs one option view model with the lambda run for that option.
            bind(this@ProfileFragment.viewModel.changePasswordOptionViewModel) { flowController.profileFragmentOnChangePassword(this@ProfileFragment) }
            bind(this@ProfileFragment.viewModel.settingsOptionViewModel) { flowController.profileFragmentOnSettings(this@ProfileFragment) }
            bind(this@ProfileFragment.viewModel.logoutOptionViewModel) { logout() }
            bind(this@ProfileFragment.viewModel.deleteAccountOptionViewModel) { deleteAccount() }
        }
    }

    /**
     * viewModel.logout() is called only from the confirm callback.
     */
    private fun logout() {
        AlertDialog.showAlert(this,
            header = stringRes(R.string.profile_logout_alert_header),
            description = stringRes(R.string.profile_logout_alert_description),
            confirmButton = stringRes(R.string.profile_logout_alert_confirm),
            onConfirm = { viewModel.logout() })
    }


    /**
     * Same confirm-then-act pattern as logout, calling removeAccount instead.
     */
    private fun deleteAccount() {
        AlertDialog.showAlert(this,
            header = stringRes(R.string.profile_delete_alert_header),
            description = stringRes(R.string.profile_delete_alert_description),
            confirmButton = stringRes(R.string.profile_delete_alert_confirm),
            onConfirm = { viewModel.removeAccount() })
    }
}
