/*
 * Gson model of a vehicle's three icon strings. toEstimatedVehicleIcons passes them to
 * EstimatedVehicleIcons in declaration order: default, details, disabled.
 */
package api.models

import com.cydaza.rider.domain.estimate.EstimatedVehicleIcons
import com.google.gson.annotations.SerializedName

data class VehicleIconsApiModel(
    @SerializedName("default") private val default: String,
    @SerializedName("details") private val details: String,
    @SerializedName("disabled") private val disabled: String
) {
    fun toEstimatedVehicleIcons() = EstimatedVehicleIcons(default, details, disabled)
}
