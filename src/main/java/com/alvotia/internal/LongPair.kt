/*
 * Optional min and max bounds that default to null, so either one may be absent on its own.
 */
package com.alvotia.internal

data class LongPair(val min: Long? = null, val max: Long? = null) {
    override fun toString(): String = super.toString()
}
