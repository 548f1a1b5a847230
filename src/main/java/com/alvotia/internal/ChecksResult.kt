package com.alvotia.internal

internal data class ChecksResult(
    val items: List<EventRecord>? = null,
    val first: Int? = null,
    val second: Int? = null,
    val flag: Boolean? = null,
) {
    /**
     * Replaces the data-class toString, so the output shows no field values.
     */
    override fun toString(): String = super.toString()
}
