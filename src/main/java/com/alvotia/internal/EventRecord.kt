package com.alvotia.internal

data class EventRecord(
    val timestampMillis: Long,
    val durationMillis: Long,
    val sequence: Long,
    val type: String?,
    val source: String?,
    val target: String?,
    val sessionId: String?,
    val payload: String?,
    val signature: String?,
) {
    /**
     * Uses the default object toString, so field values are never printed.
     */
    override fun toString(): String = super.toString()
}
