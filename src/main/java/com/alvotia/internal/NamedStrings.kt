/*
 * Holds three optional strings. toString prints Any's form, not the fields.
 */
package com.alvotia.internal

internal data class NamedStrings(
    val first: String?,
    val second: String?,
    val third: String?,
) {
    override fun toString(): String = super.toString()
}
