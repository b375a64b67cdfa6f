/*
 * Receives the date confirmed in an AlbumAddDateFragment, along with that fragment.
 */
package sk.nortarix.view.fragment.album

import java.util.Date

interface AlbumAddDateFragmentNavigable {

    fun albumAddDateFragmentDidFinish(albumAddDateFragment: AlbumAddDateFragment, value: Date)

}
