/*
 * Treats an Int either as an Android resource id or as a number to clamp. The resource helpers
 * take the application context from Koin's global container on every call, so Koin must already be
 * started with androidContext. The string helpers return an empty string for ids below 1 instead
 * of looking them up.
 */
package sk.nortarix.extension

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext

fun Int.stringRes(): String {
    return if (this < 1) "" else GlobalContext.get().koin.rootScope.androidContext().getString(this)
}

fun Int.stringRes(vararg formats: Any): String {
    return if (this < 1) "" else GlobalContext.get().koin.rootScope.androidContext().getString(this, *formats)
}

fun Int.stringQuantityRes(quantity: Int, vararg formats: Any): String {
    return if (this < 1) ""
    else GlobalContext.get().koin.rootScope.androidContext().resources.getQuantityString(this, quantity, *formats)

}

fun Int.colorRes(): Int {
    return ContextCompat.getColor(GlobalContext.get().koin.rootScope.androidContext(), this)
}

fun Int.dimensionInPxRes(): Int {
    return GlobalContext.get().koin.rootScope.androidContext().resources.getDimensionPixelSize(this)
}

fun Int.drawableRes(): Drawable {
    // The !! throws if the drawable resolves to null.
    return ContextCompat.getDrawable(GlobalContext.get().koin.rootScope.androidContext(), this)!!
}

fun Int.fontRes(): Typeface {
    return ResourcesCompat.getFont(GlobalContext.get().koin.rootScope.androidContext(), this)!!
}

fun Int.toMaxIntWithPlus(maxValue: Int): String {
    // For example, 120 with maxValue 99 gives +99, and 99 gives 99.
    return if (this > maxValue) "+$maxValue" else this.toString()
}

fun Int.toMaxInt(maxValue: Int): Int {
    return if (this > maxValue) maxValue else this
}

fun Int.toMinInt(minValue: Int): Int {
    return if (this < minValue) minValue else this
}

/**
 * JvmName avoids a JVM signature clash with the extension stringRes, which also compiles to a
 * static method taking an int and an array.
 */
@JvmName("stringResOf")
fun stringRes(resId: Int, vararg formats: Any): String = resId.stringRes(*formats)

@JvmName("dimensionInPxResOf")
fun dimensionInPxRes(resId: Int): Int = resId.dimensionInPxRes()
