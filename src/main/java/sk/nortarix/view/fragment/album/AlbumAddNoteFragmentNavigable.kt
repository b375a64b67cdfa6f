/*
 * Callback contract for handing back an add-note fragment's result, which may be null.
 */
package sk.nortarix.view.fragment.album

interface AlbumAddNoteFragmentNavigable {
	fun albumAddNoteFragmentDidFinish(albumAddNoteFragment: AlbumAddNoteFragment, value: String?)
}
