/*
 * Generic equality through ==, which handles nulls and otherwise calls equals.
 */
package com.zenratro.graphics

import androidx.annotation.Keep

@Keep
object RectUtils {
    @JvmStatic
    fun <T> safeEquals(a: T, b: T) = a == b
}
