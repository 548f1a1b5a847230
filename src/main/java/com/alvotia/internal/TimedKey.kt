/*
 * Holds a code, timestamp and optional label; toString prints identity, not fields.
 */
package com.alvotia.internal

internal data class TimedKey(val code: Int, val timestamp: Long, val label: String?) {
    override fun toString(): String = super.toString()
}
