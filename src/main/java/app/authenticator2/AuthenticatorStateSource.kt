/*
 * Reads one form field, or the whole authenticator state, synchronously.
 */
package app.authenticator2

import auth2.AuthenticatorState
import auth2.FormField

interface AuthenticatorStateSource {
    fun readField(field: FormField): Any?
    fun execute(): AuthenticatorState
}
