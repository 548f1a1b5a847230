/*
 * Contract for a stream of authentication UI states to render.
 */
package app.authenticator2

import auth2.AuthUiState
import io.reactivex.Observable

interface AuthenticatorUseCase {
    fun execute(): Observable<AuthUiState>
}
