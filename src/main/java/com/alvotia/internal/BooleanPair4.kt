/*
 * Holds two optional flags; toString shows identity, not field values.
 */
package com.alvotia.internal

data class BooleanPair4(
    val flagA: Boolean? = null,
    val flagB: Boolean? = null,
) {
    override fun toString(): String = super.toString()
}
