/*
 * Drives navigation for the profile section. It picks the root screen by login state, opens the
 * change-password and settings screens, and pops back after a password change. After logout or
 * account removal it restarts the app flow. Requests from fragments use that fragment's activity,
 * while the restart uses whichever activity the ActivityProvider holds at that moment; login and
 * launch screens come from their own controllers.
 */
package sk.nortarix.view.flowControl

import com.jaldelin.androidbaselibrary.view.activity.BaseActivity
import com.jaldelin.androidbaselibrary.view.fragment.BaseFragment

import sk.nortarix.extension.clear
import sk.nortarix.model.manager.IUserManager
import sk.nortarix.view.activity.base.ActivityProvider
import sk.nortarix.view.fragment.profile.ChangePasswordFragment
import sk.nortarix.view.fragment.profile.ChangePasswordFragmentNavigable
import sk.nortarix.view.fragment.profile.ProfileFragment
import sk.nortarix.view.fragment.profile.ProfileFragmentNavigable
import sk.nortarix.view.fragment.profile.SettingsFragment

class ProfileFlowController(
    private val launchFlowController: LaunchFlowController,
    private val loginFlowController: LoginFlowController,
    private val activityProvider: ActivityProvider,
    private val userManager: IUserManager
) :
    ProfileFragmentNavigable,
    ChangePasswordFragmentNavigable {

    /**
     * Login state is read on each call, so a user who logs in or out gets a different root next
     * time; logged-out users get the login flow's not-logged-in fragment.
     */
    fun getRootFragment(activity: BaseActivity<*>): BaseFragment<*, *, *> {
        return if (userManager.isLoggedIn)
            activity.fragmentNavigator.createFragment(ProfileFragment::class)
        else
            loginFlowController.getNotLoggedInFragment(activity)
    }

    override fun profileFragmentOnChangePassword(profileFragment: ProfileFragment) {
        profileFragment.baseActivity.fragmentNavigator.switch(ChangePasswordFragment::class)
    }

    override fun profileFragmentOnSettings(profileFragment: ProfileFragment) {
        profileFragment.baseActivity.fragmentNavigator.switch(SettingsFragment::class)
    }

    /**
     * Logout and account removal share the same reset.
     */
    override fun profileFragmentDidLogout(profileFragment: ProfileFragment) {
        resetStack()
    }

    override fun profileFragmentDidRemoveAccount(profileFragment: ProfileFragment) {
        resetStack()
    }

    override fun changePasswordFragmentDidFinish(changePasswordFragment: ChangePasswordFragment) {
        // Pops the change-password screen opened by profileFragmentOnChangePassword, returning to
        // the profile.
        changePasswordFragment.baseActivity.fragmentNavigator.pop()
    }

    private fun resetStack() {
        // With no current activity, the stack is left as is and the launch flow is not started.
        activityProvider.activity?.let {
            // The stack is cleared before launching so the launch flow begins from an empty
            // navigator rather than on top of the profile screens.
            it.fragmentNavigator.clear()
            launchFlowController.start()
        }
    }
}
