package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.MessageLocationEvent
import kotlinx.serialization.Serializable

/**
 * Represents a wrapper for location data to be serialized.
 */
@Serializable
data class LocationObject(
    val longitude: String,
    val latitude: String,
    val name: String? = null,
    val address: String? = null
) {
    /**
     * The invoke operator lets callers write LocationObject(location) as if it were a second
     * constructor. Coordinates and the optional name and address are passed across as they are.
     */
    companion object {
        /**
         * Converts a [MessageLocationEvent.Location] to a [LocationObject].
         * @param location the [MessageLocationEvent.Location]
         * @return the converted [LocationObject]
         */
        operator fun invoke(location: MessageLocationEvent.Location) =
            LocationObject(location.longitude, location.latitude, location.name, location.address)
    }
}
