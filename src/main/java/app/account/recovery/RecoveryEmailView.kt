/*
 * Screen contract the recovery presenter drives: email display, submit toggle, inline and generic
 * errors.
 */
package app.account.recovery

import app.ui.base.StatefulView

interface RecoveryEmailView : StatefulView {

    fun showEmail(email: String)

    fun setSubmitEnabled(enabled: Boolean)
    fun showEmailError(error: String)

    fun clearEmailError()

    fun showUnknownError(errorMessage: String? = null)

}
