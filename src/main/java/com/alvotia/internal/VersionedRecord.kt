package com.alvotia.internal

data class VersionedRecord(
    val what: String?,
    val abortCode: String,
    val score: Int,
    val durationMs: Long,
) {
    /**
     * Uses the default object toString, so field values are never printed.
     */
    override fun toString(): String = super.toString()
}
