/*
 * Pairs the two password visibility states with the string value each carries.
 */
package app.forms2

enum class PasswordVisibility(val value: String) {
    SHOW_PASSWORD("show"),
    HIDE_PASSWORD("hide")
}
