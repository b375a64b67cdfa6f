/*
 * Lets the resale value screen return its parsed amount to the navigator.
 */
package sk.nortarix.view.fragment.album

interface AlbumAddBanknoteResaleValueFragmentNavigable {
    fun albumAddBanknoteResaleValueFragmentDidFinish(albumAddBanknoteResaleValueFragment: AlbumAddBanknoteResaleValueFragment, value: Double)
}
