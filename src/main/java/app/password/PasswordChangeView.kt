/*
 * Declares what the password change presenter can ask of its screen: loading state, per-field
 * errors, submit state, a success dialog and a weakness hint.
 */
package app.password

import app.ui.base.StatefulView

interface PasswordChangeView : StatefulView {

    fun showLoading()

    fun hideLoading()

    fun showFieldError(field: PasswordField, errorMessage: String)

    fun clearFieldError(field: PasswordField)

    fun enableSubmit()

    fun disableSubmit()

    fun showSuccessDialog(onHide: () -> Unit)

    fun showPasswordWeak()

    fun hidePasswordWeakness()

}
