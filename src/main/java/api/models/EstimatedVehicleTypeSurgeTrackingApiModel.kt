/*
 * Carries the surge figures the server attaches to an estimated vehicle type, so they can be moved
 * into the domain tracking object unchanged.
 */
package api.models

import com.cydaza.rider.domain.estimate.EstimatedVehicleTypeSurgeTracking
import com.google.gson.annotations.SerializedName

/**
 * The "surge_percentage" key lands in surgeMultiplier. The surge value and amount stay strings and
 * are never parsed.
 */
data class EstimatedVehicleTypeSurgeTrackingApiModel(
    @SerializedName("total_price_estimation") private val totalPriceEstimation: Int,
    @SerializedName("currency") private val currency: String,
    @SerializedName("surge_percentage") private val surgeMultiplier: String,
    @SerializedName("surge_amount") private val surgeAmount: String
) {

    /**
     * Copies the fields one to one, with no defaults and no conversion.
     */
    fun toEstimatedVehicleTypeSurgeTracking() = EstimatedVehicleTypeSurgeTracking(
        totalPriceEstimation = totalPriceEstimation,
        currency = currency,
        surgeMultiplier = surgeMultiplier,
        surgeAmount = surgeAmount
    )

}
