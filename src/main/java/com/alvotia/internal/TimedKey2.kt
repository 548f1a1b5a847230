/*
 * Holds a key, its timestamp and a mutable, nullable expiry; toString uses Any's identity form
 * instead of the field values.
 */
package com.alvotia.internal

internal data class TimedKey2(
    val key: String,
    val timestamp: Long,
    var expiry: Long?,
) {
    override fun toString(): String = super.toString()
}
