package com.alvotia.internal

import java.util.concurrent.TimeUnit

internal data class ConfigSnapshot(
    val timestamp: Long,
    val enabled: Boolean,
    val forceRefresh: Boolean,
    val tags: List<String>?,
    val allowRetry: Boolean
) {
    companion object {
        const val DEFAULT_VERSION = 0
        /**
         * One minute in milliseconds, which is 60000, used as the timestamp of flagged snapshots.
         */
        val ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1).toLong()

        fun createWithFlag(value: Boolean) = ConfigSnapshot(
            timestamp = ONE_MINUTE_MILLIS,
            enabled = true,
            forceRefresh = true,
            tags = null,
            allowRetry = value
        )

        // Everything is off, with the timestamp set to DEFAULT_VERSION widened to Long (0).
        fun createEmpty() = ConfigSnapshot(
            timestamp = DEFAULT_VERSION.toLong(),
            enabled = false,
            forceRefresh = false,
            tags = null,
            allowRetry = false
        )
    }

    override fun toString(): String = super.toString()
}
