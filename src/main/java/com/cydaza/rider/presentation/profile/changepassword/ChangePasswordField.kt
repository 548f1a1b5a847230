/*
 * Maps each change-password form field to the string identifier it is known by.
 */
package com.cydaza.rider.presentation.profile.changepassword

enum class ChangePasswordField(val identifier: String) {
    PASSWORD_CURRENT("password_current"),
    PASSWORD("password"),
    PASSWORD_CONFIRMATION("password_confirmation")
}
