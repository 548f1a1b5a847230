/*
 * Deserialized with Gson, this class carries the payment gateways supported for the subscription
 * feature.
 */
package com.cydaza.rider.domain.cabifygo.model

import com.cydaza.rider.domain.utils.DontObfuscate
import com.google.gson.annotations.SerializedName

@DontObfuscate
data class CydazaGoConfiguration(
    @SerializedName("supported_gateways")
    val supportedGateways: List<String>? = null
)
