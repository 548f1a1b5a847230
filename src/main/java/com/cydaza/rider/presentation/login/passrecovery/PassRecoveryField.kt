/*
 * Ties each password-recovery form field to its string identifier.
 */
package com.cydaza.rider.presentation.login.passrecovery

enum class PassRecoveryField(val identifier: String) {
    EMAIL("email"),
    VALIDATION_CODE("code"),
    NEW_PASS("password"),
    CONFIRM_PASS("password_confirmation")
}
