/*
 * Callbacks the profile screen uses to hand off navigation: two for chosen options, two after
 * logout or account removal.
 */
package sk.nortarix.view.fragment.profile

interface ProfileFragmentNavigable {
    fun profileFragmentOnChangePassword(profileFragment: ProfileFragment)
    fun profileFragmentOnSettings(profileFragment: ProfileFragment)
    fun profileFragmentDidLogout(profileFragment: ProfileFragment)
    fun profileFragmentDidRemoveAccount(profileFragment: ProfileFragment)
}
