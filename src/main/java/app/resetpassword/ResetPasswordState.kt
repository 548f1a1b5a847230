/*
 * Immutable UI state for the reset form: both password fields, the loading and finish-button
 * flags, and per-field error messages, where null means no error is shown.
 */
package app.resetpassword

import app.mvi.ViewEvent

data class ResetPasswordState(
    val password: String = "",
    val repeatPassword: String = "",
    val isLoading: Boolean = false,
    val finishButtonActive: Boolean = false,
    val passwordError: String? = null,
    val passwordRepeatError: String? = null
) : ViewEvent
