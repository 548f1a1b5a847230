/*
 * Maps any Throwable to an AuthError using AuthenticatorErrorMapper's toError.
 */
package auth5

import auth2.AuthError
import com.cydaza.rider.data.authenticator.AuthenticatorErrorMapper

internal fun Throwable.toAuthenticatorErrorModel(): AuthError =
	with(AuthenticatorErrorMapper) { toAuthenticatorError().toError() }
