/*
 * Lets a navigator react to a banknote being selected, receiving the full object.
 */
package sk.nortarix.view.fragment.news

import sk.nortarix.model.pojo.Banknote

interface NewsBanknotesFragmentNavigable {
    fun newsBanknotesFragmentDidSelectBanknote(newsBanknotesFragment: NewsBanknotesFragment, banknote: Banknote)
}
