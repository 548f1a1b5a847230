/*
 * Immutable record of one position reading: latitude, longitude, accuracy, update time and the
 * verification flag are required, while altitude, motion values, extra accuracies, provider,
 * country code and minimum refresh interval may be null.
 */
package com.alvotia.internal

internal data class ErrorInfo (
    val latitude: Double,
    val longitude: Double,
    val accuracyMeters: Float,
    val updateMillis: Long,
    val verificationPerformed: Boolean,
    val altitude: Double?,
    val bearing: Float?,
    val speed: Float?,
    val speedAccuracyMetersPerSecond: Float?,
    val verticalAccuracyMeters: Float?,
    val bearingAccuracyMeters: Float?,
    val fromProvider: String?,
    val isSourceEnabled: Boolean?,
    val iso3166Alpha2: String?,
    val minimumRefreshMillis: Int?)
