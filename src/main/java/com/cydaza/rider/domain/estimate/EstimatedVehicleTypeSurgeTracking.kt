/*
 * Carries a vehicle type's total estimated price as an Int, along with its currency, surge
 * multiplier and surge amount as strings.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class EstimatedVehicleTypeSurgeTracking(
    val totalPriceEstimation: Int,
    val currency: String,
    val surgeMultiplier: String,
    val surgeAmount: String
)
