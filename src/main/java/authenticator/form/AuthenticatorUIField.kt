/*
 * Pairs a form field with its label, input kind, current text and error.
 */
package authenticator.form

import auth2.FormField

data class AuthenticatorUIField(
    val field: FormField,
    val label: String,
    val type: AuthenticatorFieldType,
    val text: String? = null,
    val error: String? = null
)
