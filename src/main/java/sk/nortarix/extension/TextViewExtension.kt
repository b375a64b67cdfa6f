/*
 * A data-binding adapter that picks a text font from a banknote status, and a helper that loads a
 * font resource into a TextView.
 */
package sk.nortarix.extension

import android.widget.TextView
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import sk.nortarix.R
import sk.nortarix.model.pojo.Banknote

/**
 * Only Available gets the semibold font; every other status and null get regular.
 */
@BindingAdapter("banknoteStatusFont")
fun TextView.setBanknoteStatusFont(status: Banknote.Status?) {
    setFont(
            when (status) {
                Banknote.Status.Available -> R.font.montserrat_semibold
                else -> R.font.montserrat_regular
            }
    )
}

fun TextView.setFont(@FontRes fontResourceId: Int) {
    typeface = ResourcesCompat.getFont(context, fontResourceId)
}
