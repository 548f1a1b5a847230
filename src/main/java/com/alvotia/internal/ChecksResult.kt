/*
 * Bundles an optional event list, two optional integers and an optional flag; toString uses Any's
 * identity form rather than listing field values.
 */
package com.alvotia.internal

internal data class ChecksResult(
    @JvmField val items: List<EventRecord>? = null,
    @JvmField val first: Int? = null,
    @JvmField val second: Int? = null,
    @JvmField val flag: Boolean? = null,
) {
    override fun toString(): String = super.toString()
}
