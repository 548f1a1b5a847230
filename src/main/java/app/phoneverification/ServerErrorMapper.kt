/*
 * Translates server failures from phone verification calls into PhoneVerificationException types.
 * It does this either directly or by wrapping a Completable so that its error is replaced.
 */
package app.phoneverification

import com.cydaza.api.exception.CydazaServerException
import io.reactivex.Completable
import phoneverification.PhoneVerificationException

/**
 * An unprocessable-entity response becomes InvalidCodeError. Any other status becomes
 * UnknownVerificationError.
 */
fun CydazaServerException.toMobileNumberError(): PhoneVerificationException {
    return when {
        isUnprocessableEntity() -> PhoneVerificationException.InvalidCodeError
        else -> PhoneVerificationException.UnknownVerificationError
    }
}

/**
 * A bad-request response becomes RateLimitedError. Any other status becomes
 * UnknownVerificationError.
 */
fun CydazaServerException.toSmsCodeError(): PhoneVerificationException {
    return when {
        isBadRequest() -> PhoneVerificationException.RateLimitedError
        else -> PhoneVerificationException.UnknownVerificationError
    }
}

/**
 * Uses toSmsCodeError, so a bad-request server error surfaces as RateLimitedError. Successful
 * completion is untouched.
 */
fun Completable.mapCompletableErrors(): Completable {
    return onErrorResumeNext { throwable ->
        val exception = when (throwable) {
            is CydazaServerException -> throwable.toSmsCodeError()
            else -> null
        }
        // Errors that are not CydazaServerException always become UnknownVerificationError, and
        // the original throwable is dropped.
        Completable.error(exception ?: PhoneVerificationException.UnknownVerificationError)
    }
}

/**
 * Uses toMobileNumberError, so an unprocessable-entity server error surfaces as InvalidCodeError.
 */
fun Completable.mapCompletableSmsErrors(): Completable {
    return onErrorResumeNext { throwable ->
        val exception = when (throwable) {
            is CydazaServerException -> throwable.toMobileNumberError()
            else -> null
        }
        // As in mapCompletableErrors, any throwable that is not a CydazaServerException becomes
        // UnknownVerificationError, and the original is dropped.
        Completable.error(exception ?: PhoneVerificationException.UnknownVerificationError)
    }
}
