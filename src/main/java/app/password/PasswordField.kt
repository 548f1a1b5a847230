/*
 * Names the three password form fields, each with a lowercase identifier string.
 */
package app.password

enum class PasswordField(val identifier: String) {
    PASSWORD_CURRENT("password_current"),
    PASSWORD("password"),
    PASSWORD_CONFIRMATION("password_confirmation")
}
