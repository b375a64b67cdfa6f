/*
 * Holds mutable settings for an action bar: optional left, right and center slots, each filled by
 * an image, text or custom view, plus a background color and a visibility mode. The nested data
 * classes carry resource ids and click callbacks. Image and Text callbacks default to a no-op,
 * while CustomView must be given one.
 */
package com.jaldelin.androidbaselibrary.model

import android.text.SpannableString
import android.view.View
import com.jaldelin.androidbaselibrary.R
import com.jaldelin.androidbaselibrary.view.extension.getDp

class ActionBarParams(
    var leftButton: Image? = null,
    var rightButton: Image? = null,
    var leftText: Text? = null,
    var rightText: Text? = null,
    var centerText: Text? = null,
    var centerImage: Image? = null,
    var backgroundColorResId: Int = R.color.white,
    var visibility: Visibility = Visibility.VISIBLE,
    var rightButton1: Image? = null,
    var rightButton2: Image? = null,
    var ignoreParams: Boolean = false,
    var rightCustomView: CustomView? = null,
    var leftCustomView: CustomView? = null,
) {

    /**
     * Builds params with only a centered title, so every other field keeps its default, such as a
     * R.color.white background and VISIBLE visibility.
     */
    constructor(title: String) : this(
        centerText = Text(title)
    )

    enum class Visibility {
        VISIBLE, TRANSLUCENT, HIDDEN
    }

    /**
     * paddingDp defaults to getDp(16), which is evaluated each time an Image is built without a
     * padding.
     */
    data class Image(
        var srcResourceId: Int,
        var overlayColorResId: Int? = null,
        var paddingDp: Int = getDp(16),
        var onClick: () -> Unit = {},
    )

    data class Text(
        var text: SpannableString,
        var textColorResId: Int = R.color.black,
        var backgroundResId: Int? = null,
        var onClick: () -> Unit = {},
    ) {
        // Wraps a plain String in a SpannableString so both constructors fill the same primary
        // fields.
        constructor(
            text: String,
            textColorResId: Int = R.color.black,
            backgroundResId: Int? = null,
            onClick: () -> Unit = {},
        ) : this(
            SpannableString(text),
            textColorResId,
            backgroundResId,
            onClick
        )
    }

    data class CustomView(
        var view: View,
        var outerPadding: Int = getDp(16),
        var onClick: () -> Unit
    )
}
