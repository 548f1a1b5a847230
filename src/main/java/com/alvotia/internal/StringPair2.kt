package com.alvotia.internal

/** `data class` holding two optional strings. */
internal data class StringPair2(val first: String? = null, val second: String? = null) {
    /**
     * This prints the class name and hash code, not the two strings.
     */
    override fun toString(): String = super.toString()
}
