/*
 * Gson body for confirming a PSD2 step, carrying token, payment data, action source and optional
 * extra info.
 */
package psd2

import com.google.gson.annotations.SerializedName

data class Psd2ConfirmationRequestApiModel(
    @SerializedName("token") val token: String,
    @SerializedName("payment_data") val paymentData: String,
    @SerializedName("action_source") val actionSource: String,
    @SerializedName("extra_info") val extraInfo: HashMap<String, *>?
)
