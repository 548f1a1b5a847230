package app.authenticator2

import auth2.AuthenticatorResult
import io.reactivex.Observable

/**
 * Gets an UI result from the authenticator
 */
interface ResultProvider {
    /**
     * Streams AuthenticatorResult values for the UI to react to.
     */
    fun execute(): Observable<AuthenticatorResult>
}
