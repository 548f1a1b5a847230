/*
 * Request body for sharing a location; Gson writes its private fields under snake_case keys,
 * sending accuracy as gps_precision and allowing a null driver_id.
 */
package app.locations

import com.google.gson.annotations.SerializedName

data class ShareLocationBodyApiModel(
    @SerializedName("journey_id") private val journeyId: String,
    @SerializedName("driver_id") private val driverId: String?,
    @SerializedName("latitude") private val latitude: Double,
    @SerializedName("longitude") private val longitude: Double,
    @SerializedName("gps_precision") private val accuracy: Float
)
