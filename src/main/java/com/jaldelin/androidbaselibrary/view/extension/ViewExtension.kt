package com.jaldelin.androidbaselibrary.view.extension

import android.view.View
import android.view.ViewTreeObserver

fun View.setVisibleOrGone(visible: Boolean, animated: Boolean = false) {
    setVisibility(visible, true, animated)
}

fun View.setVisibleOrInvisible(visible: Boolean, animated: Boolean = false) {
    setVisibility(visible, false, animated)
}

/**
 * Null hides and any non-null value shows. A Boolean argument resolves to the Boolean overload, so
 * false still hides.
 */
fun View.setVisibleOrGone(visible: Any?, animated: Boolean = false) {
    setVisibleOrGone(visible != null, animated)
}

fun View.setVisibleOrInvisible(visible: Any?, animated: Boolean = false) {
    setVisibleOrInvisible(visible != null, animated)
}

/**
 * Animates only when the visibility actually changes. Otherwise, or with animated false, it
 * applies the state at once, so repeated calls never restart a fade.
 */
private fun View.setVisibility(visible: Boolean, gone: Boolean = false, animated: Boolean = false) {
    val isVisible = visibility == View.VISIBLE

    val show = { visibility = View.VISIBLE }
    val hide = { if (gone) visibility = View.GONE else visibility = View.INVISIBLE }

    if (animated && visible && !isVisible) {
        alpha = 0F
        show.invoke()
        animate().alpha(1F)
    } else if (animated && !visible && isVisible) {
        // Hides only once the fade ends, then resets alpha to 1. This way a later non-animated
        // show is fully opaque.
        animate().alpha(0F).withEndAction {
            hide.invoke()
            alpha = 1F
        }
    } else {
        // A fade still running is stopped first, so its end action cannot undo this state.
        animate().cancel()
        alpha = 1F
        if (visible) show.invoke() else hide.invoke()
    }
}


/**
 * Apply a list of modifier that is specific to a subclass of [View]. If calling this method
 * directly, specify the view type explicitly (e.g. [TextView]).
 */
inline fun <T : View> T.style(applyStyle: T.() -> T): T = applyStyle()

inline fun <T : View> T.afterMeasured(crossinline f: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes with zero size are skipped. The listener is removed before calling f,
            // so f runs exactly once.
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}
