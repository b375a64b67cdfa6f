/*
 * Sets one fixed Typeface on the paint both when text is measured and when it is drawn, so
 * measured widths match the drawn glyphs.
 */
package com.jaldelin.androidbaselibrary.view.views

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Applies a typeface to the spanned text.
 */
class TypefaceSpanCompat(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: Paint) {
        paint.typeface = typeface
    }
}
