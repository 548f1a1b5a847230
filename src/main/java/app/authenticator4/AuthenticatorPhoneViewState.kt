/*
 * Holds a single CodeProvider as this screen's view state.
 */
package app.authenticator4

import auth2.CodeProvider
import viewstate.ViewState

data class AuthenticatorPhoneViewState(val phoneCodeProvider: CodeProvider) : ViewState
