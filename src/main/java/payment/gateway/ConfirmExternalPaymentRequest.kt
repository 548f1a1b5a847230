/*
 * Request body for confirming an external payment agreement; Gson serializes gateway as
 * gateway_type and anchor as mobile_anchor.
 */
package payment.gateway

import com.google.gson.annotations.SerializedName

data class ConfirmExternalPaymentRequest(
        @SerializedName("code") val code: String,
        @SerializedName("gateway_type") val gateway: String,
        @SerializedName("mobile_anchor") val anchor: String,
        @SerializedName("agreement_id") val agreementId: String
)
