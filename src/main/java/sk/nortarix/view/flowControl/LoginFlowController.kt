/*
 * Drives the enter, login, registration, forgot-password and not-logged-in screens. Most entry
 * points reach the navigator through ActivityProvider's current activity, so callers outside a
 * fragment can use them, and they do nothing when no activity is present. Login and registration
 * can start from the enter screen, from the not-logged-in popup, from an embedded not-logged-in
 * fragment or directly. After either one succeeds, didLogin inspects the back stack to tell the
 * launch flow apart from an interrupted action.
 */
package sk.nortarix.view.flowControl

import com.jaldelin.androidbaselibrary.view.activity.BaseActivity
import com.jaldelin.androidbaselibrary.view.fragment.BaseFragment
import com.jaldelin.androidbaselibrary.view.navigation.FragmentNavigator
import sk.nortarix.extension.clear
import sk.nortarix.extension.contains
import sk.nortarix.extension.getPreviousOf
import sk.nortarix.extension.popToFragment
import sk.nortarix.view.activity.base.ActivityProvider
import sk.nortarix.view.fragment.launch.EnterFragment
import sk.nortarix.view.fragment.launch.EnterFragmentNavigable
import sk.nortarix.view.fragment.login.ForgotPasswordFragment
import sk.nortarix.view.fragment.login.ForgotPasswordFragmentNavigable
import sk.nortarix.view.fragment.login.LoginFragment
import sk.nortarix.view.fragment.login.LoginFragmentNavigable
import sk.nortarix.view.fragment.login.NotLoggedInFragment
import sk.nortarix.view.fragment.login.NotLoggedInFragmentNavigable
import sk.nortarix.view.fragment.login.RegisterFragment
import sk.nortarix.view.fragment.login.RegisterFragmentNavigable

class LoginFlowController(
    private val activityProvider: ActivityProvider,
    private val mainFlowController: MainFlowController
) : EnterFragmentNavigable, LoginFragmentNavigable, RegisterFragmentNavigable,
    ForgotPasswordFragmentNavigable, NotLoggedInFragmentNavigable {

    fun enter() {
        activityProvider.activity?.fragmentNavigator?.switch(
            EnterFragment::class,
            FragmentNavigator.AnimationType.ALPHA
        )
    }

    fun login() = loginNavigate()

    fun register() = registrationNavigate()

    /**
     * The popup passes Param(true), while getNotLoggedInFragment defaults closeable to false, so
     * only a caller that asks for it gets a closeable embedded fragment.
     */
    fun loginPopup() {
        activityProvider.activity?.fragmentNavigator?.switch(
            NotLoggedInFragment::class,
            NotLoggedInFragment.Param(true),
            FragmentNavigator.AnimationType.VERTICAL
        )
    }

    fun getNotLoggedInFragment(activity: BaseActivity<*>, closeable: Boolean = false): BaseFragment<*, *, *> =
        activity.fragmentNavigator.createFragment(NotLoggedInFragment::class, NotLoggedInFragment.Param(closeable))

    override fun enterFragmentOnLogin(enterFragment: EnterFragment) = login()

    override fun enterFragmentOnRegister(enterFragment: EnterFragment) = register()

    /**
     * Continuing without an account empties the back stack before the main flow starts, so the
     * enter screen is no longer on the stack.
     */
    override fun enterFragmentOnContinue(enterFragment: EnterFragment) {
        activityProvider.activity?.fragmentNavigator?.clear()
        mainFlowController.start()
    }

    override fun loginFragmentDidLogin(loginFragment: LoginFragment) = didLogin()

    override fun loginFragmentOnRegister(loginFragment: LoginFragment) =
        loginFragment.baseActivity.fragmentNavigator.switch(RegisterFragment::class)

    override fun loginFragmentOnForgotPassword(loginFragment: LoginFragment) =
        loginFragment.baseActivity.fragmentNavigator.switch(ForgotPasswordFragment::class)

    override fun registerFragmentDidRegister(registerFragment: RegisterFragment) = didLogin()

    override fun forgotPasswordFragmentDidSend(forgotPasswordFragment: ForgotPasswordFragment) {
        // After sending, pop returns to the screen beneath, which in this controller is the login
        // screen that opened forgot-password.
        forgotPasswordFragment.baseActivity.fragmentNavigator.pop()
    }

    override fun notLoggedInFragmentOnLogin(notLoggedInFragment: NotLoggedInFragment) = loginNavigate()

    override fun notLoggedInFragmentOnRegister(notLoggedInFragment: NotLoggedInFragment) =
        registrationNavigate()

    private fun loginNavigate() {
        activityProvider.activity?.fragmentNavigator?.switch(LoginFragment::class)
    }

    private fun registrationNavigate() {
        activityProvider.activity?.fragmentNavigator?.switch(RegisterFragment::class)
    }

    // From the launch flow go to the main screen, otherwise return to the screen that opened the login
    private fun didLogin() {
        activityProvider.activity?.fragmentNavigator?.let {
            if (it.contains(EnterFragment::class)) {
                it.clear()
                mainFlowController.start()
            } else {
                // The lookups run in the order NotLoggedInFragment, LoginFragment,
                // RegisterFragment, and the first non-null result becomes the pop target. So a
                // NotLoggedInFragment on the stack wins even when a LoginFragment sits above it.
                // If all three lookups are null, nothing is popped.
                val popTo = it.getPreviousOf(NotLoggedInFragment::class) ?:
                it.getPreviousOf(LoginFragment::class) ?: it.getPreviousOf(RegisterFragment::class)
                popTo?.let(it::popToFragment)
            }
        }
    }
}
