/*
 * Wraps one required CodeProvider, which has no default, as this screen's ViewState.
 */
package app.authenticator

import viewstate.ViewState
import auth2.CodeProvider

data class AuthenticatorPhoneSocialViewState(
    val phoneCodeProvider: CodeProvider
) : ViewState
