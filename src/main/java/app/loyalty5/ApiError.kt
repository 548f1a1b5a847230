/*
 * Normalises any Throwable into a LoyaltyError, keeping its message and attaching the HTTP status
 * only for server exceptions.
 */
package app.loyalty5

import com.cydaza.api.exception.CydazaServerException
import loyalty4.LoyaltyError

/**
 * Extension form for use inside Rx error handlers; it adds no logic of its own.
 */
internal fun Throwable.toApiError(): LoyaltyError = mapThrowableToError(this)
/**
 * Only CydazaServerException gives a code: status 404 becomes "404". A null message becomes "".
 */
internal fun mapThrowableToError(throwable: Throwable): LoyaltyError {
  val message = throwable.message.orEmpty()
  return when (throwable) {
    is CydazaServerException ->
      LoyaltyError(
          errorCode = throwable.statusCode.toString(),
          errorMessage = message)
    else -> LoyaltyError(
        errorCode = null,
        errorMessage = message)
  }
}
