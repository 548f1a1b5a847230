package auth5

import com.cydaza.api.exception.CydazaServerException
import com.cydaza.rider.data.authenticator.AuthenticatorErrorMapper

/**
 * Only a CydazaServerException with a body yields a parsed error; everything else gives null.
 */
internal fun Throwable.toAuthenticatorError(): AuthenticatorErrorApiModel? = when (this) {
    is CydazaServerException -> errorBodyString?.let { parseAuthenticatorError(it) }
    else -> null
}

/**
 * Any parse exception becomes null, so a malformed body counts as no error.
 */
internal fun parseAuthenticatorError(error: String): AuthenticatorErrorApiModel? = try {
    AuthenticatorErrorMapper.getErrorApiModelFromJson(error)
} catch (throwable: Exception) {
    null
}
