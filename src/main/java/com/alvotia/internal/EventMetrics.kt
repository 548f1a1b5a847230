/*
 * Immutable record of one event's timing, with optional label, size and score.
 */
package com.alvotia.internal

data class EventMetrics(
    val timestamp: Long,
    val duration: Long,
    val endTime: Long?,
    val label: String?,
    val size: Long?,
    val score: Double?
) {
    override fun toString(): String = super.toString()
}
