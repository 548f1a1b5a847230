/*
 * Identifies a payment method by id and gateway type in JSON form.
 */
package app.journey8

import com.google.gson.annotations.SerializedName

data class NordaVanPaymentMethodApiModel(
    @SerializedName("id") val id: String,
    @SerializedName("gateway_type") val gatewayType: String
)
