/*
 * Spannable overload of the base library's spannable that takes the application context from
 * Koin's global container, so Koin must already be started with an Android context.
 */
package sk.nortarix.extension

import android.text.Spannable
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import com.jaldelin.androidbaselibrary.view.extension.spannable as baseSpannable
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext

fun Spannable.spannable(substring: String, @ColorRes colorResId: Int? = null, @FontRes fontResId: Int? = null, onClick: (() -> Unit)? = null) = baseSpannable(GlobalContext.get().koin.rootScope.androidContext(), substring, colorResId, fontResId, onClick)
