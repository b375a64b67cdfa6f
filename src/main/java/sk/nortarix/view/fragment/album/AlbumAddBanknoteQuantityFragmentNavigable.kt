/*
 * Lets the quantity screen return its parsed integer to the navigator.
 */
package sk.nortarix.view.fragment.album

interface AlbumAddBanknoteQuantityFragmentNavigable {
    fun albumAddBanknoteQuantityFragmentDidFinish(
        albumAddBanknoteQuantityFragment: AlbumAddBanknoteQuantityFragment,
        value: Int
    )
}
