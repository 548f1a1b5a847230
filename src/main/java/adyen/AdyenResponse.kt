/*
 * Holds the parsed 3DS2 details and payment data of one action result.
 */
package adyen

import com.google.gson.annotations.SerializedName

data class AdyenResponse(@SerializedName("details") val details: AdyenDetails, @SerializedName("paymentData") val paymentData: String)
