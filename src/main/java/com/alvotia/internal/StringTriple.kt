package com.alvotia.internal

internal data class StringTriple(
    val first: String? = null,
    val second: String? = null,
    val third: String? = null,
) {
    /**
     * Replaces the generated data-class string with the class name and hash, so field values never
     * appear in it.
     */
    override fun toString(): String = super.toString()
}
