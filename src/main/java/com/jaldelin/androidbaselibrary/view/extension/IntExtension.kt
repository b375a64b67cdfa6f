/*
 * Turns resource IDs into strings, colors, dimensions, drawables and fonts, and converts between
 * dp and px using the system display density.
 */
package com.jaldelin.androidbaselibrary.view.extension

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * IDs below 1 give an empty string instead of a lookup, so 0 can mean no text.
 */
fun Int.stringFromResId(context : Context) =
    if(this < 1) "" else context.getString(this)

fun Int.stringFromResId(context : Context, vararg formats: Any) =
    if(this < 1) "" else context.getString(this, *formats)

/**
 * quantity selects the plural form, and formats fill its placeholders.
 */
fun Int.stringQuantityFromResId(context : Context, quantity: Int, vararg formats: Any) =
    if(this < 1) "" else context.resources.getQuantityString(this, quantity, *formats)

fun Int.colorFromResId(context : Context) =
    ContextCompat.getColor(context, this)

/**
 * Rounds the dimension to whole pixels.
 */
fun Int.dimensionInPxFromResId(context : Context): Int =
    context.resources.getDimensionPixelSize(this)

fun Int.drawableFromResId(context : Context) =
    ContextCompat.getDrawable(context, this)!!

/**
 * Convert px to dp.
 */
val Int.px: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Convert dp to px.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Int.fontFromResId(context: Context): Typeface {
    return ResourcesCompat.getFont(context, this)!!
}

/**
 * Convert dp to px.
 */
@JvmName("dpToPx")
fun Int.getDp(): Int = dp

/**
 * Top-level form of dp; at density 2.0, 16 gives 32.
 */
@JvmName("dpValueToPx")
fun getDp(dp: Int): Int = dp.dp
