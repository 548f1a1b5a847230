/*
 * Wraps the optional GPayGatewayConfig attached to a vehicle estimate's payment settings.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.gpay.GPayGatewayConfig
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class EstimatedVehiclePaymentConfig(
    val gPayConfig: GPayGatewayConfig?
)
