package com.alvotia.internal

/**
 * Both fields default to null; ResultBatch() carries no items and no flag.
 */
internal data class ResultBatch(
    val items: List<DeviceSignalData>? = null,
    val complete: Boolean? = null,
) {
    // Identity-based string; the fields are not listed.
    override fun toString(): String = super.toString()
}
