/*
 * Route model deserialized by Gson; only its path is exposed, for estimation mapping.
 */
package api.models

import com.google.gson.annotations.SerializedName

data class RouteApiModel(
  @SerializedName("type") private val type: String,
  @SerializedName("path") val path: String,
  @SerializedName("distance_meters") private val distanceInMeters: Long?
)
