/*
 * Carries the driver's id, name and photo plus the journey id and state as one Serializable value.
 */
package app.driverprofile2

import java.io.Serializable

data class PublicDriverProfileArguments(
    val driverId: String,
    val driverName: String,
    val driverPhoto: String,
    val journeyId: String,
    val rhTravelState: String
) : Serializable
