/*
 * Builds the app name as a SpannableString from two string resources, each part with its own color
 * and the bold Montserrat font; logo puts it into a TextView.
 */
package sk.nortarix.view.other

import android.text.SpannableString
import android.widget.TextView
import sk.nortarix.R
import sk.nortarix.extension.spannable
import sk.nortarix.extension.stringRes

object Style {
    /**
     * A getter, so each read builds a new string from the current resources.
     */
    val appLogoSpannable: SpannableString
        get() = SpannableString(
            "${stringRes(R.string.app_name_part_1)}${stringRes(R.string.app_name_part_2)}"
                .spannable(stringRes(R.string.app_name_part_1), R.color.purple, R.font.montserrat_bold)
                .spannable(
                    stringRes(R.string.app_name_part_2),
                    R.color.purpleMid,
                    R.font.montserrat_bold,
                )
        )

    fun logo(textView: TextView) = textView.apply {
        text = Style.appLogoSpannable
    }
}
