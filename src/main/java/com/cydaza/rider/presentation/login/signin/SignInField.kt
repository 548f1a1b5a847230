/*
 * Ties the single sign-in field, the password, to its identifier.
 */
package com.cydaza.rider.presentation.login.signin

enum class SignInField(val identifier: String) {
    PASSWORD("password")
}
