/*
 * Lists the distinct steps an authentication flow can be at.
 */
package auth2

enum class AuthenticationStep {
    EMAIL, SOCIAL_SIGN_IN, PHONE_NUMBER, PHONE_CODE, EMAIL_CODE, PASSWORD, NAME, RESET_PASSWORD
}
