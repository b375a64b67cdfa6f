/*
 * Callbacks for the entry screen's three choices, each passed the fragment that raised it.
 */
package sk.nortarix.view.fragment.launch

interface EnterFragmentNavigable {
    fun enterFragmentOnLogin(enterFragment: EnterFragment)
    fun enterFragmentOnRegister(enterFragment: EnterFragment)
    fun enterFragmentOnContinue(enterFragment: EnterFragment)
}
