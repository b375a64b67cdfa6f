/*
 * Number-entry screen for the resale value. Confirmed text is parsed as a Double, with empty or
 * invalid input becoming 0.0, and is reported through its own flow-controller callback.
 */
package sk.nortarix.view.fragment.album

import com.jaldelin.androidbaselibrary.model.ActionBarParams
import sk.nortarix.R
import sk.nortarix.extension.stringRes

class AlbumAddBanknoteResaleValueFragment : AlbumAddInputNumberFragment() {
    override val actionBarParams: ActionBarParams =
        ActionBarParams(leftButton = leftButton, centerText = centerText(stringRes(R.string.album_add_banknote_purchase_value_resale)))

    override fun onConfirm(text: String) {
        val value = text.toDoubleOrNull() ?: 0.0
        flowController.albumAddBanknoteResaleValueFragmentDidFinish(this, value)
    }
}
