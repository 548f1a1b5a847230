/*
 * Maps each form field kind to the Compose keyboard type its input should show: plain text or
 * email.
 */
package authenticator.form

import androidx.compose.ui.text.input.KeyboardType

sealed class AuthenticatorFieldType {
    object TextFieldType : AuthenticatorFieldType()
    object EmailFieldType : AuthenticatorFieldType()

    fun getKeyboardType() = when (this) {
        is TextFieldType -> KeyboardType.Text
        is EmailFieldType -> KeyboardType.Email
    }
}
