/*
 * Google Pay settings: a required gateway configuration and price information that may be null.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.gpay.GPayGatewayConfig
import com.cydaza.rider.domain.gpay.GPayPriceInfo
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class GooglePayConfig(
    val gateway: GPayGatewayConfig,
    val priceInfo: GPayPriceInfo?
)
