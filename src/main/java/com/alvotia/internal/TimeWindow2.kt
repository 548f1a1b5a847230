package com.alvotia.internal

internal data class TimeWindow2(
    val startTime: Long = 0,
    val endTime: Long = 0,
    val metadata: StateSnapshot? = null
) {
    // Object's default string instead of the generated field listing
    override fun toString(): String = super.toString()

    /**
     * Mutable holder with the same defaults: zero times and no metadata.
     */
    class TimeWindowBuilder {
        var startTime: Long = 0
        var endTime: Long = 0
        var metadata: StateSnapshot? = null
    }
}
