/*
 * Declares the callback for choosing a banknote from a sale point's banknote list.
 */
package sk.nortarix.view.fragment.banknote

import sk.nortarix.model.pojo.Banknote

interface SalePointBanknotesFragmentNavigable {

    fun salePointBanknotesFragmentDidSelectBanknote(fragment: SalePointBanknotesFragment, banknote: Banknote)
}
