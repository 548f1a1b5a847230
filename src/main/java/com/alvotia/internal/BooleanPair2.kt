package com.alvotia.internal

/**
 * Two required flags of the location status (LocationStatusFromJsonParser rejects a JSON object
 * missing either one).
 */
data class BooleanPair2(val first: Boolean, val second: Boolean) {
    // Identity-based string; the flags are not listed.
    override fun toString(): String = super.toString()
}
