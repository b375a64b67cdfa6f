/*
 * Callbacks for the login screen: login done, register and forgot password.
 */
package sk.nortarix.view.fragment.login

interface LoginFragmentNavigable {
    fun loginFragmentDidLogin(loginFragment: LoginFragment)
    fun loginFragmentOnRegister(loginFragment: LoginFragment)
    fun loginFragmentOnForgotPassword(loginFragment: LoginFragment)
}
