/*
 * Two authentication flows, each holding the string stored in fragment arguments.
 */
package app.authenticator3

enum class AuthFlow(val value: String) {
    SIGN_UP("signup"),
    SIGN_IN("login");
}
