/*
 * Declares the navigation callbacks a banknote detail screen can request: adding it to an album,
 * opening a sale point, rating it, listing its banknotes, and viewing one image among several.
 */
package sk.nortarix.view.fragment.banknote

import sk.nortarix.model.pojo.SalePoint

interface BanknoteDetailFragmentNavigable {

    fun banknoteDetailFragmentDidSelectAddToAlbum(fragment: BanknoteDetailFragment, banknoteId: String)

    fun banknoteDetailFragmentDidSelectSalePoint(fragment: BanknoteDetailFragment, salePoint: SalePoint)

    fun banknoteDetailFragmentOnAddRating(fragment: BanknoteDetailFragment, salePoint: SalePoint)

    fun banknoteDetailFragmentDidSelectImage(fragment: BanknoteDetailFragment, imageUrl: String, imageUrls: List<String>)

    fun banknoteDetailFragmentOnAllBanknotes(fragment: BanknoteDetailFragment, salePoint: SalePoint)
}
