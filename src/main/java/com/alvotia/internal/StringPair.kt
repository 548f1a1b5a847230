package com.alvotia.internal

internal data class StringPair(
    val firstValue: String? = null,
    val secondValue: String? = null
) {
    /**
     * Uses Any.toString, so field values never appear in the string.
     */
    override fun toString(): String = super.toString()
}
