package sk.nortarix.view.other

import android.content.res.Resources

/**
 * Size of the device screen in pixels.
 */
object ScreenUtils {
    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
