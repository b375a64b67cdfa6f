/*
 * Callback for when the registration screen reports a completed registration.
 */
package sk.nortarix.view.fragment.login

interface RegisterFragmentNavigable {
    fun registerFragmentDidRegister(registerFragment: RegisterFragment)
}
