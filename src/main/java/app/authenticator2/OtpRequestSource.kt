/*
 * Contract for requesting a one-time code; provider and step default to null, and resending
 * defaults to false.
 */
package app.authenticator2

import auth2.AuthenticationStep
import auth2.CodeProvider
import io.reactivex.Completable

interface OtpRequestSource {
    @Deprecated("")
    fun executeScheduled(codeProvider: CodeProvider? = null, step: AuthenticationStep? = null): Completable
    fun requestOtp(codeProvider: CodeProvider? = null, step: AuthenticationStep? = null, requestResendOtp: Boolean = false): Completable
}
