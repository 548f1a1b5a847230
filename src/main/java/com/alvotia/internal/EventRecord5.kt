package com.alvotia.internal

/**
 * Callers may omit version and buildStamp; every other field, including the nullable ones, must be
 * passed.
 */
internal data class EventRecord5(
    val deviceId: String?,
    val enabled: Boolean?,
    val token: String?,
    val name: String,
    val region: String?,
    val label: String?,
    val address: String,
    val priority: Int,
    val source: String,
    val version: Int = 70202,
    val timestamp: Long,
    val payload: String,
    val buildStamp: Long = 1753128052095L,
) {
    // Identity-based string; the fields are not listed.
    override fun toString(): String = super.toString()
}
