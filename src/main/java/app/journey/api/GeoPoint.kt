package app.journey.api

import com.cydaza.rider.domain.deviceposition.model.Point
import com.google.gson.annotations.SerializedName

/**
 * A position as the asset endpoints send it.
 */
data class GeoPoint(
        @SerializedName("latitude") val latitude: Double,
        @SerializedName("longitude") val longitude: Double
) {
    fun toPoint(): Point = Point(latitude, longitude, 0F)
}
