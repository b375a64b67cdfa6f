package sk.nortarix.view.fragment.banknote

import sk.nortarix.model.pojo.Banknote

/**
 * Its only callback reports a banknote chosen in SalePointBanknotesFragment.
 */
interface CatalogueListFragmentNavigable {

    fun salePointBanknotesFragmentDidSelectBanknote(fragment: SalePointBanknotesFragment, banknote: Banknote)
}
