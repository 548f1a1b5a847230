/*
 * Carries an optional string list and string map; toString omits field values.
 */
package com.alvotia.internal

internal data class KeyValueBundle(
    val items: List<String>? = null,
    val attributes: Map<String, String>? = null
) {
    override fun toString(): String = super.toString()
}
