package com.alvotia.internal

/**
 * startTime and durationMillis default to 0; every other field defaults to null.
 */
internal data class SessionInfo(
    val startTime: Long? = 0,
    val name: String? = null,
    val endTime: Long? = null,
    val tags: List<String>? = null,
    val durationMillis: Long? = 0,
    val location: ScanSettings? = null,
)
