/*
 * Holds the single one-off effect, emitted when the phone number update fails.
 */
package updatephonenumber

import app.mvi.UiAction

sealed class UpdatePhoneNumberEffect : UiAction {
    data object ShowError : UpdatePhoneNumberEffect()
}
