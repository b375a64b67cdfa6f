/*
 * Callback for learning that the change-password screen has finished.
 */
package sk.nortarix.view.fragment.profile

interface ChangePasswordFragmentNavigable {
    fun changePasswordFragmentDidFinish(changePasswordFragment: ChangePasswordFragment)
}
