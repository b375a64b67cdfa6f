/*
 * Album list screen: a row tap passes the album to removeAlbum while editing, otherwise the flow
 * controller opens it.
 */
package sk.nortarix.view.fragment.album

import sk.nortarix.viewModel.album.AlbumRowViewModel

class AlbumsFragment : AlbumsFragmentAbs<Unit>() {
	override fun onDataClick(data: AlbumRowViewModel, position: Int) {
		super.onDataClick(data, position)
		if (isEditing) removeAlbum(data) else flowController.albumsFragmentDidSelectAlbum(this, data.id)
	}
}
