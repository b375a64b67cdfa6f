/*
 * Callbacks the add-banknote screen calls on its navigator: six open an editor for one field
 * (date, purchase value, resale value, quantity, note, album) with the current value, and one
 * reports that saving finished. Currency is nullable, and the screen passes null for quantity.
 */
package sk.nortarix.view.fragment.album

import java.util.Date
import sk.nortarix.model.pojo.Currency

interface AlbumAddBanknoteFragmentNavigable {
    fun albumAddBanknoteFragmentEditDateValue(albumAddBanknoteFragment: AlbumAddBanknoteFragment, value: Date)
    fun albumAddBanknoteFragmentEditPurchaseValue(albumAddBanknoteFragment: AlbumAddBanknoteFragment, value: Double, currency: Currency?)
    fun albumAddBanknoteFragmentEditResaleValue(albumAddBanknoteFragment: AlbumAddBanknoteFragment, value: Double, currency: Currency?)
    fun albumAddBanknoteFragmentEditQuantityValue(albumAddBanknoteFragment: AlbumAddBanknoteFragment, value: Int, currency: Currency?)
    fun albumAddBanknoteFragmentEditNoteValue(albumAddBanknoteFragment: AlbumAddBanknoteFragment, value: String?)
    fun albumAddBanknoteFragmentEditAlbum(albumAddBanknoteFragment: AlbumAddBanknoteFragment)
    fun albumAddBanknoteFragmentDidFinish(albumAddBanknoteFragment: AlbumAddBanknoteFragment)
}
