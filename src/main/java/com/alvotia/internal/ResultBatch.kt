package com.alvotia.internal

/**
 * Both fields default to null; ResultBatch() carries no items and no flag.
 */
data class ResultBatch(
    val entries: List<DeviceSignalData>? = null,
    val success: Boolean? = null,
) {
    // Identity-based string; the fields are not listed.
    override fun toString(): String = super.toString()
}
