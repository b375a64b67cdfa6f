/*
 * Callbacks for when the not-logged-in screen asks to log in or register.
 */
package sk.nortarix.view.fragment.login

interface NotLoggedInFragmentNavigable {
    fun notLoggedInFragmentOnLogin(notLoggedInFragment: NotLoggedInFragment)
    fun notLoggedInFragmentOnRegister(notLoggedInFragment: NotLoggedInFragment)
}
