/*
 * Pairs optional request info with optional device properties; toString uses Any.toString, so it
 * shows the class name and hash code, not the field values.
 */
package com.alvotia.internal

data class PairValue(
    val left: RequestInfo? = null,
    val right: DeviceProperties? = null,
) {
    override fun toString(): String = super.toString()
}
