/*
 * Helpers for building a fragment with a parameter and for packing key-value pairs into an Android
 * Bundle. bundleOf walks the pairs in order and stores each one with the Bundle putter for its
 * runtime type, throwing for types it has no branch for.
 */
package com.jaldelin.androidbaselibrary.view.utils

import android.os.Bundle
import android.os.Parcelable
import com.jaldelin.androidbaselibrary.view.fragment.BaseFragment
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * The fragment class needs a no-argument constructor for newInstance to work; param is assigned
 * after construction, on the new instance.
 */
inline fun <TParam, T : BaseFragment<*, *, TParam>> instanceOf(fragmentClass: KClass<T>, param: TParam): T {
    val fragment = fragmentClass.java.newInstance()
    fragment.param = param
    return fragment
}

internal fun bundleOf(vararg params: Pair<String, Any?>) = Bundle().apply {
    for ((key, value) in params) {
        // The first matching branch wins, so a String is stored with putString rather than
        // putCharSequence, and an object that is both Parcelable and Serializable is stored as
        // Parcelable.
        when (value) {
            null -> putSerializable(key, null)
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Short -> putShort(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is Double -> putDouble(key, value)
            is String -> putString(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Parcelable -> putParcelable(key, value)
            is Serializable -> putSerializable(key, value)
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is CharArray -> putCharArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is Array<*> -> when {
                // Object arrays are told apart by element type through isArrayOf, and an array of
                // any other element type throws.
                value.isArrayOf<Parcelable>() -> putParcelableArray(key, value as Array<Parcelable>)
                value.isArrayOf<CharSequence>() -> putCharSequenceArray(key, value as Array<CharSequence>)
                value.isArrayOf<String>() -> putStringArray(key, value as Array<String>)
                else -> throw Exception("Unsupported bundle component (${value::class.java})")
            }
            is ShortArray -> putShortArray(key, value)
            is Bundle -> putBundle(key, value)
            is Unit -> Unit
            else -> throw Exception("Unsupported bundle component (${value::class.java})")
        }
    }
}
