package com.alvotia.internal

internal data class SensorConfig(
    val enabled: Boolean,
    val active: Boolean,
    val maxAgeSeconds: Int,
    val intervalMillis: Int,
    val sampleCount: Int,
    val retryCount: Int,
    val ratio: Double,
    val timeoutMillis: Int,
    val endpoint: String?,
    val version: Int?,
) {
    /**
     * Defers to Any, so field values such as endpoint are not printed.
     */
    override fun toString(): String = super.toString()
}
