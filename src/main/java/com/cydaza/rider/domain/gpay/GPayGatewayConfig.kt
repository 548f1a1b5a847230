/*
 * Immutable holder for a payment gateway identifier, gateway merchant ID and merchant name.
 */
package com.cydaza.rider.domain.gpay

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class GPayGatewayConfig(
    val gateway: String,
    val gatewayMerchantId: String,
    val merchantName: String
)
