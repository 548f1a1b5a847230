/*
 * Calls a presenter makes to update the email code screen: email, errors, resend result, continue
 * button.
 */
package signin

import app.ui.base.StatefulView

interface AuthenticatorEmailCodeView : StatefulView {
    fun clearCode()
    fun showResendSuccess()
    fun showEmail(email: String)
    fun setContinueEnabled(enabled: Boolean)
    fun showUnknownError(errorMessage: String? = null)
    fun showCodeError(error: String)
}
