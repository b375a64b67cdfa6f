/*
 * Number-entry screen for quantity with decimal input turned off. On confirm the text is parsed as
 * an Int, so empty or non-integer text becomes 0 ("3" gives 3, "2.5" gives 0) before it reaches
 * the flow controller.
 */
package sk.nortarix.view.fragment.album

import com.jaldelin.androidbaselibrary.model.ActionBarParams
import sk.nortarix.R
import sk.nortarix.extension.stringRes

class AlbumAddBanknoteQuantityFragment : AlbumAddInputNumberFragment() {
    override val actionBarParams: ActionBarParams =
        ActionBarParams(leftButton = leftButton, centerText = centerText(stringRes(R.string.album_add_banknote_quantity)))

    override val decimalInput: Boolean = false

    override fun onConfirm(text: String) {
        val value = text.toIntOrNull() ?: 0
        flowController.albumAddBanknoteQuantityFragmentDidFinish(this, value)
    }
}
