/*
 * Callback that the album-choosing fragment invokes when the user picks an album, carrying both
 * the album id and the banknote id.
 */
package sk.nortarix.view.fragment.album

interface AlbumAddBanknoteChooseAlbumFragmentNavigable {
    fun albumAddBanknoteChooseAlbumFragmentDidSelectAlbum(
        albumAddBanknoteChooseAlbumFragment: AlbumAddBanknoteChooseAlbumFragment,
        albumId: String,
        banknoteId: String
    )
}
