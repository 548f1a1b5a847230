/*
 * Gson model for an error response whose errorCodes come from the nested errors object, or null
 * when that object is absent.
 */
package app.paymentmethod

import com.google.gson.annotations.SerializedName
import rider.psd2.Psd2ResultCode

class ErrorResponse {

    @SerializedName("errors")
    val errors: ErrorDetails? = null

    @SerializedName("message")
    private val message: String? = null

    val errorCodes: Collection<String>?
        get() = errors?.errorCodes

    val isAuthenticationRequired: Boolean
        get() {
            val codes = errorCodes
            // True only when a code equals the IDENTIFY_SHOPPER or CHALLENGE_SHOPPER value; null
            // errors or null codes give false.
            return codes != null && (codes.contains(Psd2ResultCode.IDENTIFY_SHOPPER.value) ||
                    codes.contains(Psd2ResultCode.CHALLENGE_SHOPPER.value))
        }

}
