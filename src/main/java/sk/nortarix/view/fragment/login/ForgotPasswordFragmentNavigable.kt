/*
 * One callback, invoked by ForgotPasswordFragment on each didSendEvent.
 */
package sk.nortarix.view.fragment.login

interface ForgotPasswordFragmentNavigable {
    fun forgotPasswordFragmentDidSend(forgotPasswordFragment: ForgotPasswordFragment)
}
