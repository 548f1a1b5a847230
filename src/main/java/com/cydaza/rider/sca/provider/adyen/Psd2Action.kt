/*
 * Gson-mapped action with four private string fields, filled through their serialized names, and a
 * nullable extra-info map as its one public field.
 */
package com.cydaza.rider.sca.provider.adyen

import com.google.gson.annotations.SerializedName

data class Psd2Action(
    @SerializedName("paymentData") private val paymentData: String,
    @SerializedName("token") private val token: String,
    @SerializedName("type") private val type: String,
    @SerializedName("paymentMethodType") private val paymentMethodType: String,
    @SerializedName("extraInfo") val extraInfo: HashMap<String, *>?
)
