/*
 * Gson model for an errors object holding error codes, a message and an optional PSD2 action, each
 * left null when its key is missing.
 */
package app.paymentmethod

import com.google.gson.annotations.SerializedName
import rider.psd2.Psd2ActionApiModel

class ErrorDetails {
    @SerializedName("error_code")
    val errorCodes: Collection<String>? = null

    @SerializedName("message")
    private val message: String? = null

    @SerializedName("psd2_action")
    val psd2Action: Psd2ActionApiModel? = null
}
