/*
 * Verification-id failures; TooManyRequest and ManualVerificationNeeded carry optional text in
 * errorMessage, while Unexpected always leaves it null.
 */
package com.cydaza.rider.domain.payment.verification

sealed class UserVerificationIdError(val errorMessage: String? = null) : Throwable() {
    class TooManyRequest(errorMessage: String?) : UserVerificationIdError(errorMessage)
    class ManualVerificationNeeded(errorMessage: String?) : UserVerificationIdError(errorMessage)
    class Unexpected : UserVerificationIdError()
}
