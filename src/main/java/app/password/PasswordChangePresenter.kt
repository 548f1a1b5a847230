/*
 * Drives the password change screen: each field callback stores its text in fieldValues, clears
 * stale errors and recomputes whether submit is enabled, and the new-password callback also shows
 * a strength hint. changePassword shows loading and runs the use case. A failure hides loading and
 * maps server field errors onto fields. Success shows a dialog whose dismissal hides loading and
 * navigates back.
 */
package app.password

import account.ChangePasswordContract
import app.form.ValidationResult
import app.form.FormException
import app.password.PasswordField.PASSWORD
import app.password.PasswordField.PASSWORD_CONFIRMATION
import app.password.PasswordField.PASSWORD_CURRENT
import app.presentation.base.BasePresenter2
import app.presentation.navigation.Navigator2
import app.user3.AppUserException
import app.util.functional.subscribe
import password.PasswordStrength
import password.PasswordStrength.EMPTY
import password.PasswordValidator

class PasswordChangePresenter(private val changePasswordUseCase: ChangePasswordContract,
                              private val passScoreCalculator: PasswordValidator,
                              private val navigator: Navigator2) : BasePresenter2<PasswordChangeView>() {

    /**
     * All three fields start empty, so updateSubmitState disables submit until every field has
     * received non-empty text.
     */
    private val fieldValues: MutableMap<PasswordField, String> = mutableMapOf(
        PASSWORD_CURRENT to "",
        PASSWORD to "",
        PASSWORD_CONFIRMATION to ""
    )

    fun changePassword(currentPassword: String,
                       newPassword: String,
                       newPasswordConfirmation: String) {
        view?.showLoading()
        subscribe(
            changePasswordUseCase.changePassword(currentPassword,
                newPassword,
                newPasswordConfirmation),
            onFailure = ::handleChangeError,
            onSuccess = ::onPasswordChanged)
    }

    private fun handleChangeError(throwable: Throwable) {
        view?.hideLoading()

        // For AppUserException and any other non-form error, only hiding the loading indicator
        // happens and nothing else is shown.
        when (throwable) {
            is AppUserException ->
                Unit
            is FormException -> {
                when (val error = throwable.error) {
                    is ValidationResult.FieldErrors -> {
                        for (e in error.fieldErrors) {
                            // Server field keys without a matching PasswordField are ignored
                            try {
                                // The server key is uppercased to match an enum name, so
                                // "password_current" becomes PASSWORD_CURRENT; the identifier
                                // property is not consulted.
                                val field = PasswordField.valueOf(e.key.uppercase())
                                view?.showFieldError(field, e.errorMessage)
                            } catch (ignore: IllegalArgumentException) {
                            }
                        }
                    }
                }
            }
            else ->
                Unit
        }
    }

    private fun onPasswordChanged() {
        // Loading stays visible while the dialog is open and is hidden only when its onHide
        // callback runs.
        view?.showSuccessDialog { navigateBackAfterSuccess() }
    }

    private fun navigateBackAfterSuccess() {
        view?.hideLoading()
        navigator.goBack()
    }

    fun onCurrentPasswordChanged(password: String) {
        view?.clearFieldError(PasswordField.PASSWORD_CURRENT)
        fieldValues[PASSWORD_CURRENT] = password
        updateSubmitState()
    }

    /**
     * Returns null when no view is attached, since every view call here is null-safe.
     */
    fun updateSubmitState(): Unit? =
        if (fieldValues.any { it.value.isEmpty() })
            view?.disableSubmit()
        else
            view?.enableSubmit()

    fun clearConfirmationError() {
        view?.clearFieldError(PASSWORD_CONFIRMATION)
    }

    fun onNewPasswordChanged(password: String) {
        clearConfirmationError()
        // Blank input skips the validator and is scored EMPTY, so "   " gives EMPTY instead of
        // being scored by its length.
        val passScore = if (password.isBlank()) EMPTY else passScoreCalculator.checkStrength(password)
        showPasswordStrength(passScore)
        fieldValues[PASSWORD] = password
        updateSubmitState()
    }

    fun onConfirmationChanged(password: String) {
        // The confirmation error is cleared whenever either the new password or the confirmation
        // changes.
        clearConfirmationError()
        fieldValues[PASSWORD_CONFIRMATION] = password
        updateSubmitState()
    }

    fun showPasswordStrength(passScore: PasswordStrength) {
        when (passScore.isGoodEnough()) {
            true -> view?.hidePasswordWeakness()
            false -> view?.showPasswordWeak()
        }
    }
}
