/*
 * Activity helpers that hide the soft keyboard and read status bar, action bar and display sizes
 * in pixels, each queried from the system on every call.
 */
package com.jaldelin.androidbaselibrary.view.extension

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.inputmethod.InputMethodManager

/**
 * Hides the keyboard.
 */
fun Activity.hideKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Without a focused view there is no window token to hide the keyboard from, so nothing
    // happens.
    if(currentFocus != null) {
        inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }
}

/**
 * Gets the system's status bar height
 */
fun Activity.getStatusBarHeight(): Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when no such platform dimension exists, so the height falls back to
    // 0.
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else 0
}

/**
 * Gets the system's action bar height
 */
fun Activity.getActionBarHeight(): Int {
    val styledAttributes = theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
    // Yields 0 when the theme has no actionBarSize; the float is truncated to whole pixels.
    val actionbarSize = styledAttributes.getDimension(0, 0f).toInt()
    // Returns the TypedArray to its pool once the value has been read.
    styledAttributes.recycle()
    return actionbarSize
}

/**
 * Gets the system's screen width.
 */
fun Activity.getScreenWidth(): Int {
    val display = windowManager.defaultDisplay
    val size = Point()
    display.getSize(size)
    return size.x
}

/**
 * Gets the system's screen height.
 */
fun Activity.getScreenHeight(): Int {
    val display = windowManager.defaultDisplay
    val size = Point()
    display.getSize(size)
    return size.y
}
