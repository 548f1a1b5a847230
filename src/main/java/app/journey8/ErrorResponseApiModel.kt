/*
 * Wraps an error response body and answers yes-or-no questions about it by looking for known codes
 * in its error code list.
 */
package app.journey8

import com.google.gson.annotations.SerializedName
import rider.psd2.Psd2ResultCode

class ErrorResponseApiModel {
    @SerializedName("errors") var errors: ErrorsApiModel? = null
    @SerializedName("message") var message: String? = null

    /**
     * Null when the body had no errors object or no error_code list, and every code check below
     * then returns false.
     */
    fun getErrorCodes(): Collection<String>? = errors?.errorCode

    /**
     * Depends only on whether a pop_up object is present, not on the error codes.
     */
    fun hasPopUp(): Boolean = errors?.popUp != null

    fun hasNoPaymentMethods(): Boolean = getErrorCodes()?.contains("no_payment_methods") ?: false

    fun hasPendingDebt(): Boolean = getErrorCodes()?.contains("pending_debt") ?: false

    /**
     * True when either PSD2 shopper code appears, e.g. a list holding only the challenge code
     * still returns true.
     */
    fun requiresShopperAction(): Boolean {
        val errorCodes = getErrorCodes() ?: return false
        return errorCodes.contains(Psd2ResultCode.IDENTIFY_SHOPPER.value) || errorCodes.contains(Psd2ResultCode.CHALLENGE_SHOPPER.value)
    }

    fun requiresIdVerification(): Boolean = getErrorCodes()?.contains("required_id_verification") ?: false

    fun hasProductUnavailablePaymentMethod(): Boolean =
        getErrorCodes()?.contains("selected_payment_method_not_available_for_product") ?: false
}
