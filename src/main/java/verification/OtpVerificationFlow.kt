/*
 * Runs OTP verification from an authenticator state. The code provider and step may be null, and
 * the Single yields either an AuthError or an AuthenticatorSuccess.
 */
package verification

import auth2.AuthError
import auth2.AuthenticationStep
import auth2.AuthenticatorState
import auth2.AuthenticatorSuccess
import auth2.CodeProvider
import either.Either
import io.reactivex.Single

interface OtpVerificationFlow {
    fun startVerification(
        state: AuthenticatorState,
        codeProvider: CodeProvider?,
        step: AuthenticationStep?,
        requestResendOtp: Boolean
    ): Single<Either<AuthError, AuthenticatorSuccess>>

}
