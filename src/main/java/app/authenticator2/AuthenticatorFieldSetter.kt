/*
 * Contract for storing a whole authenticator state, writing one form field asynchronously, or
 * resetting it.
 */
package app.authenticator2

import auth2.AuthenticatorState
import auth2.FormField
import io.reactivex.Completable

interface AuthenticatorFieldSetter {
    fun setState(state: AuthenticatorState)
    fun writeFieldAsync(field: FormField, value: Any?): Completable
    fun reset()
}
