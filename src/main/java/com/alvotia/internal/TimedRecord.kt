package com.alvotia.internal

internal data class TimedRecord(
    val rowId: Long?,
    val label: String,
    val timestampMs: Long,
    val payload: EventRecord4
) {
    /**
     * Uses Any.toString, so field values never appear in the string.
     */
    override fun toString(): String = super.toString()
}
