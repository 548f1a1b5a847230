/*
 * Maps the single login field to its string identifier, "email".
 */
package com.cydaza.rider.presentation.login

enum class LoginField(val identifier: String) {
    EMAIL("email")
}
