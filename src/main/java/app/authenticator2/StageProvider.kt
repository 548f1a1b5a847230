/*
 * Contract for streaming authentication results as an Observable of AuthResult2.
 */
package app.authenticator2

import auth2.AuthResult2
import io.reactivex.Observable

/**
 * Retrieves authentication stages
 */
interface StageProvider {
    fun execute(): Observable<AuthResult2>
}
