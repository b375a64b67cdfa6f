/*
 * Callback used to navigate when a sale point is chosen on the map.
 */
package sk.nortarix.view.fragment.catalogue

import sk.nortarix.model.pojo.SalePoint

interface CatalogueMapFragmentNavigable {
    fun catalogueMapFragmentDidSelectBanknote(catalogueMapFragment: CatalogueMapFragment, salePoint: SalePoint)
}
