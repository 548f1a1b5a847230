/*
 * Holds the configuration for one supported vehicle type: display text and icons, preparation and
 * reservation times, costs, unlock distance, zone and QR rules, verification profile and optional
 * Google Pay settings.
 */
package com.cydaza.movo.domain.configuration

import app.assets.VehicleType
import com.cydaza.rider.domain.gpay.GPayGatewayConfig
import com.cydaza.rider.domain.gpay.GPayPriceInfo
import com.cydaza.rider.domain.utils.DontObfuscate
import app.documents.verification.VerificationProfile

/**
 * Being a data class, instances compare by value and can be copied; nullable fields may be absent.
 */
@DontObfuscate
data class SupportedAsset(
    val type: VehicleType,
    val name: String,
    val description: String,
    val profile: VerificationProfile,
    val formattedName: String,
    val icon: AssetIcon,
    val iconSelector: AssetIconSelector?,
    val preparationTime: Long,
    val reservationTime: Long,
    val hints: AssetHints,
    val imageUrl: String,
    val outsideOfAreaCostFormatted: String?,
    val additionalCosts: AssetAdditionalCosts?,
    val minimumMetersToUnlock: Int,
    val allowToFinishOutOfZone: Boolean,
    val supportsQRReader: Boolean,
    val jalnoRiaFlow: JalnoRiaFlow,
    val gPayGatewayConfig: GPayGatewayConfig?,
    val gPayPriceInfo: GPayPriceInfo?
)
