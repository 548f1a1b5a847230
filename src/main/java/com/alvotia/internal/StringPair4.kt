package com.alvotia.internal

internal data class StringPair4(
    val location: String? = null,
    val coordinates: String? = null,
) {
    /**
     * Calls Any.toString, so output shows the class name and hash, never the location strings.
     */
    override fun toString(): String = super.toString()
}
