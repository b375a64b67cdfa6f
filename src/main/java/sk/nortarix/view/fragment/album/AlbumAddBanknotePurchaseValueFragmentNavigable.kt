/*
 * Lets the purchase value screen return its parsed amount to the navigator.
 */
package sk.nortarix.view.fragment.album

interface AlbumAddBanknotePurchaseValueFragmentNavigable {
    fun albumAddBanknotePurchaseValueFragmentDidFinish(albumAddBanknotePurchaseValueFragment: AlbumAddBanknotePurchaseValueFragment, value: Double)
}
