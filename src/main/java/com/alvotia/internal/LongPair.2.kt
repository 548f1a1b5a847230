package com.alvotia.internal

/**
 * Either bound may be unset. toString defers to Any, so values are not printed.
 */
internal data class LongPair(val minValue: Long? = null, val maxValue: Long? = null) {
    override fun toString(): String = super.toString()
}
