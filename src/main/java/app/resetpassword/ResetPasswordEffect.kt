/*
 * Defines the one-off effects for password reset; ShowUnknownError carries a message to display.
 */
package app.resetpassword

import app.mvi.UiAction

sealed class ResetPasswordEffect : UiAction {
    data class ShowUnknownError(val message: String) : ResetPasswordEffect()
}
