/*
 * Lists the navigation callbacks for the sale point detail screen; each receives the calling
 * fragment plus the sale point or image data the next screen needs.
 */
package sk.nortarix.view.fragment.banknote

import sk.nortarix.model.pojo.SalePoint

interface SalePointDetailFragmentNavigable {
    fun salePointDetailFragmentOnAddRating(fragment: SalePointDetailFragment, salePoint: SalePoint)
    fun salePointDetailFragmentDidSelectImage(fragment: SalePointDetailFragment, selectedImage: String, images: List<String>)
    fun salePointDetailFragmentOnAllBanknotes(fragment: SalePointDetailFragment, salePoint: SalePoint)
}
