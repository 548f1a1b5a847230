/*
 * Holds a location result: a provider name plus optional coordinates, city and region.
 */
package com.alvotia.internal

data class LocationInfo(
    val provider: String,
    val latitude: Double?,
    val longitude: Double?,
    val city: String?,
    val region: String?,
)
