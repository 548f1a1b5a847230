package com.alvotia.internal

internal data class StringPair(
    @JvmField val firstValue: String? = null,
    @JvmField val secondValue: String? = null
) {
    /**
     * Uses Any.toString, so field values never appear in the string.
     */
    override fun toString(): String = super.toString()
}
