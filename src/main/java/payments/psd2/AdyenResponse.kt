/*
 * Gson model pairing the step details with the paymentData string that is sent back on
 * confirmation.
 */
package payments.psd2

import com.google.gson.annotations.SerializedName

data class AdyenResponse(
    @SerializedName("details") val details: AdyenDetails,
    @SerializedName("paymentData") val paymentData: String
)
