/*
 * Optional RequestInfo and DeviceProperties; toString prints Any's form, not the fields.
 */
package com.alvotia.internal

internal data class ConfigPair(
    val first: RequestInfo? = null,
    val second: DeviceProperties? = null,
) {
    override fun toString(): String = super.toString()
}
