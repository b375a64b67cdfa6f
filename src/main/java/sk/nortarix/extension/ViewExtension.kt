/*
 * Helpers that change one side of a view's padding or margin and keep the other sides, plus
 * data-binding adapters that turn a nullable flag into visibility or an enabled, half-transparent
 * state. The padding helpers pass the view's current values for the untouched sides back into
 * setPadding. The margin helpers edit the layout params object in place and then request a new
 * layout.
 */
package sk.nortarix.extension

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import com.jaldelin.androidbaselibrary.view.extension.setVisibleOrGone
import com.jaldelin.androidbaselibrary.view.extension.setVisibleOrInvisible

/*-------padding & margin-------*/

fun View.setTopPadding(padding: Int) {
    // Only the top value changes; for example, padding 8 on a view with 4 on every side gives left
    // 4, top 8, right 4, bottom 4.
    setPadding(paddingLeft, padding, paddingRight, paddingBottom)
}

fun View.setBottomPadding(padding: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, padding)
}

fun View.setLeftPadding(padding: Int) {
    setPadding(padding, paddingTop, paddingRight, paddingBottom)
}

fun View.setRightPadding(padding: Int) {
    setPadding(paddingLeft, paddingTop, padding, paddingBottom)
}

fun View.setLeftMargin(margin: Int) {
    // Does nothing when layoutParams is null or the parent's params carry no margins, so a call
    // made before the view has such params is lost.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = margin
            // Editing the params object in place does not notify the view, so a layout pass is
            // requested for the new margin to take effect.
            requestLayout()
        }
    }
}

fun View.setRightMargin(margin: Int) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            rightMargin = margin
            requestLayout()
        }
    }
}

fun View.setTopMargin(margin: Int) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = margin
            requestLayout()
        }
    }
}

fun View.setBottomMargin(margin: Int) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = margin
            requestLayout()
        }
    }
}

fun View.setMargins(l: Int, t: Int, r: Int, b: Int) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(l, t, r, b)
            requestLayout()
        }
    }
}

/*-------databinding adapter-------*/

@BindingAdapter("visibilityGone")
fun setVisibilityGone(view: View, bool: Boolean?) {
    // A null binding value counts as false, the same as an explicit false.
    view.setVisibleOrGone(bool == true)
}

@BindingAdapter("visibilityInvisible")
fun setVisibilityInvisible(view: View, bool: Boolean?) {
    view.setVisibleOrInvisible(bool == true)
}

@BindingAdapter("alphaEnabled")
fun setAlphaEnabled(view: View, bool: Boolean?) {
    view.isEnabled = bool == true
    // A disabled view stays on screen at half opacity; for example, null gives isEnabled false and
    // alpha 0.5, and true gives isEnabled true and alpha 1.0.
    view.alpha = if (bool == true) 1.0f else 0.5f
}
