package com.jaldelin.androidbaselibrary.model.extension

import kotlin.reflect.KClass

/**
 * If the integer is greater than or equal to maxValue, formats maxValue as String with added + sign.
 */
fun Int.toMaxString(maxValue: Int): String {
    // Example: 120.toMaxString(99) gives "99+" and 5 gives "5"; a value equal to maxValue also
    // gets the plus.
    return if (this >= maxValue) maxValue.toString() + "+" else this.toString()
}

/**
 * Returns the enum constant of the specified enum type at the [this] position.
 */
fun <T : Enum<*>> Int.toEnum(klass: KClass<T>): T = klass.toEnum(this)

/**
 * If the integer has less characters than [digits], it adds zeros before the number.
 */
fun Int.format(digits: Int): String = String.format("%0" + digits + "d", this)

/**
 * Keeps the Int value in given range.
 */
fun Int.inRange(minValue: Int?, maxValue: Int?): Int {
    // A null bound leaves that side unbounded.
    var value = this
    minValue?.let {
        if(value < it) {
            value = it
        }
    }
    // Max is applied after min, so when minValue > maxValue the result is maxValue. Example:
    // 5.inRange(10, 3) gives 3.
    maxValue?.let {
        if(value > it) {
            value = it
        }
    }
    return value
}

/**
 * Create Int from this int and no bigger than max value.
 */
fun Int.toMaxInt(maxValue: Int): Int = if(this > maxValue) maxValue else this
