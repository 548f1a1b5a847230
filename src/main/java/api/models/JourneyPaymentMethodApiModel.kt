/*
 * Holds a payment method's id and gateway type under the keys "id" and "gateway_type".
 */
package api.models

import com.google.gson.annotations.SerializedName

data class JourneyPaymentMethodApiModel(
    @SerializedName("id") private val id: String?,
    @SerializedName("gateway_type") private val gatewayType: String?
)
