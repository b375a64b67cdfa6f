/*
 * Callback for a host told which album id an AlbumsFragment selected.
 */
package sk.nortarix.view.fragment.album

interface AlbumsFragmentNavigable {
    fun albumsFragmentDidSelectAlbum(
        albumsFragment: AlbumsFragment,
        albumId: String
    )
}
