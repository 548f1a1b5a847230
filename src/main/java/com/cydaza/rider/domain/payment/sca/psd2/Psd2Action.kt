/*
 * Gson-mapped PSD2 action payload. Four required strings are bound to JSON keys of the same name,
 * plus an optional extraInfo map whose values may be of any type.
 */
package com.cydaza.rider.domain.payment.sca.psd2

import com.cydaza.rider.domain.utils.DontObfuscate
import com.google.gson.annotations.SerializedName

import java.util.HashMap

@DontObfuscate
data class Psd2Action(
        @SerializedName("paymentData") val paymentData: String,
        @SerializedName("token") val token: String,
        @SerializedName("type") val type: String,
        @SerializedName("paymentMethodType") val paymentMethodType: String,
        @SerializedName("extraInfo") val extraInfo: HashMap<String, *>?
)
