/*
 * Sorts banknotes with any ownership in the album whose id equals albumId ahead of the rest, and
 * puts null banknotes after every non-null one.
 */
package sk.nortarix.model.other

import sk.nortarix.model.pojo.Banknote

class BanknoteIsInAlbumComparator(val albumId: String) : Comparator<Banknote?> {

    override fun compare(o1: Banknote?, o2: Banknote?): Int {
        if (o1 == null) {
            return if (o2 == null) 0 else 1
        }

        if (o2 == null) {
            return -1
        }

        val o1IsInAlbum = o1.ownerships.any { it.album?.id == albumId }
        val o2IsInAlbum = o2.ownerships.any { it.album?.id == albumId }

        // Two banknotes both in the album, or both outside it, compare as 0.
        if (o1IsInAlbum && o2IsInAlbum) {
            //they are equal
        } else if (o1IsInAlbum) {
            return -1
        } else if (o2IsInAlbum) {
            return 1
        }

        return 0
    }
}
