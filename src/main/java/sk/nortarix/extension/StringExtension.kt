/*
 * String helpers for styled spans, email checking, removing one character, building image URLs,
 * stripping accents and a placeholder for null.
 */
package sk.nortarix.extension

import android.text.TextUtils
import android.util.Patterns
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import com.jaldelin.androidbaselibrary.view.extension.spannable as baseSpannable
import sk.nortarix.App
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import java.text.Normalizer

fun String.spannable(substring: String, @ColorRes colorResId: Int? = null, @FontRes fontResId: Int? = null, onClick: (() -> Unit)? = null) = baseSpannable(GlobalContext.get().koin.rootScope.androidContext(), substring, colorResId, fontResId, onClick)

fun String?.isEmailValid(): Boolean {
    // isEmpty returns true for null, so the !! is reached only with a non-null string.
    return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this!!).matches()
}

fun String.deleteCharAtIndex(index: Int): String {
    val startRemain = substring(0, index)
    // At index == length, substring(index + 1) would throw; "abc" at 1 gives "ac", at 3 gives
    // "abc".
    val endRemain = if (index == length) "" else substring(index + 1)
    return startRemain + endRemain
}

/**
 * Any value starting with "http", https included, is treated as a full URL.
 */
fun String.imageFullUrl() = if (startsWith("http")) {
    this
} else {
    "${App.api.imageFullUrl}$this"
}

fun String.imageThumbnailUrl() = if (startsWith("http")) {
    this
} else {
    "${App.api.imageThumbnailUrl}$this"
}

fun String.stripAccents(): String {
    var string = Normalizer.normalize(this, Normalizer.Form.NFD)
    // NFD splits "é" into "e" plus a combining accent, which the regex removes: "café" becomes
    // "cafe".
    string = Regex("[\\p{InCombiningDiacriticalMarks}]").replace(string, "")
    return string
}

fun String?.orEmptyPlaceholder() = this ?: "-"
