/*
 * Looks up an enum constant by ordinal index, defaulting to the first.
 */
package com.jaldelin.androidbaselibrary.model.extension

import kotlin.reflect.KClass

fun <T : Enum<*>> KClass<T>.toEnum(value: Int = 0): T = this.java.enumConstants!![value]
