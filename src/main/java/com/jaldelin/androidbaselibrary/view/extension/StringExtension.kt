package com.jaldelin.androidbaselibrary.view.extension

import android.content.Context
import android.text.Spannable
import android.text.SpannableString

import androidx.annotation.ColorRes
import androidx.annotation.FontRes

/**
 * Converts a string to a styled spannable.
 * @param context Context to get color and font from.
 * @param substring Substring to apply spans.
 * @param colorResId Color resource ID for color span.
 * @param fontResId Font resource ID for font span.
 * @param onClick Click listener for the substring.
 */
fun String.spannable(context : Context, substring: String, @ColorRes colorResId: Int? = null, @FontRes fontResId: Int? = null, onClick: (() -> Unit)? = null): Spannable {
    // A new SpannableString is styled, leaving this string as it was; substring must still occur
    // in it.
    return SpannableString(this).spannable(context, substring, colorResId, fontResId, onClick)
}
