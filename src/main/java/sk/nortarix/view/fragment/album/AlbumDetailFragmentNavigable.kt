package sk.nortarix.view.fragment.album

/**
 * Gets the banknote and album ids of the album detail's row actions.
 */
interface AlbumDetailFragmentNavigable {
    fun albumDetailFragmentOnEditBanknoteOwnership(albumDetailFragment: AlbumDetailFragment, banknoteId: String, albumId: String)

    fun albumDetailFragmentOnAddBanknote(albumDetailFragment: AlbumDetailFragment, banknoteId: String, albumId: String)

    fun albumDetailFragmentOnShowBanknote(albumDetailFragment: AlbumDetailFragment, banknoteId: String)
}
