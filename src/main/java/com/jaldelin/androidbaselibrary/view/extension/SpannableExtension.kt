package com.jaldelin.androidbaselibrary.view.extension

import android.content.Context
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.FontRes

import com.jaldelin.androidbaselibrary.view.views.TypefaceSpanCompat

/**
 * Converts a character sequence to a styled spannable.
 * @param context Context to get color and font from.
 * @param substring Substring to apply spans.
 * @param colorResId Color resource ID for color span.
 * @param fontResId Font resource ID for font span.
 * @param onClick Click listener for the substring.
 */
fun Spannable.spannable(context : Context, substring: String, @ColorRes colorResId: Int? = null, @FontRes fontResId: Int? = null, onClick: (() -> Unit)? = null): Spannable {
    // substring must occur in the text: only its first occurrence is styled, and a missing one
    // gives -1, so setSpan throws IndexOutOfBoundsException.
    val substringIndex = this.indexOf(substring)
    // End is exclusive. Example: "Read terms" with "terms" spans 5 to 10.
    val substringEndIndex = substringIndex + substring.length
    fontResId?.let {
        this.setSpan(TypefaceSpanCompat(fontResId.fontFromResId(context)), substringIndex, substringEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    colorResId?.let {
        this.setSpan(ForegroundColorSpan(it.colorFromResId(context)), substringIndex, substringEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Clicks fire only if the TextView uses LinkMovementMethod.
    onClick?.let {
        this.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                it.invoke()
            }
            override fun updateDrawState(ds: TextPaint) {
                // Do not update here, it underlines the text.
            }
        }, substringIndex, substringEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // The same instance is mutated and returned, so calls can be chained.
    return this
}
