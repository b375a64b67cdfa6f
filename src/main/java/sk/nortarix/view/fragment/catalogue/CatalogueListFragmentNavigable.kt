/*
 * Callback used to navigate when a banknote is chosen in the list.
 */
package sk.nortarix.view.fragment.catalogue

import sk.nortarix.model.pojo.Banknote

interface CatalogueListFragmentNavigable {
    fun catalogueListFragmentDidSelectBanknote(catalogueListFragment: CatalogueListFragment, banknote: Banknote)
}
