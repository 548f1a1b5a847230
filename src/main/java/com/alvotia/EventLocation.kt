package com.alvotia

import android.location.Location

/**
 * A class to represent a location in geographic coordinates by using latitude and longitude
 * fields.
 *
 * @property latitude the geographic latitude in degrees.
 * @property longitude the geographic longitude in degrees.
 * @property timestamp the UTC time in milliseconds since January 1, 1970.
 */
data class EventLocation @JvmOverloads internal constructor(
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long? = null
) {

    /**
     * Location.time is UTC milliseconds since the epoch, the same unit as timestamp.
     */
    internal constructor(location: Location) : this(location.latitude, location.longitude, location.time)
}
