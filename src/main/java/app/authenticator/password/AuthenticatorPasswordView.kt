/*
 * Contract the presenter uses to toggle continue, show or clear field errors, and raise snackbars.
 */
package app.authenticator.password

import app.ui.base.StatefulView

internal interface AuthenticatorPasswordView : StatefulView {
    fun showContinueButton()
    fun showPasswordError(errorMessage: String)
    fun clearError()
    fun showUnknownError(errorMessage: String? = null)
    fun hideContinueButton()
    fun clearPassword()
}
