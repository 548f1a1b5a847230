/*
 * Names the four form fields that recovery errors can be attached to.
 */
package app.banner.network

enum class PasswordRecoveryField {
    EMAIL, CODE, PASSWORD, REPEAT_PASSWORD
}
