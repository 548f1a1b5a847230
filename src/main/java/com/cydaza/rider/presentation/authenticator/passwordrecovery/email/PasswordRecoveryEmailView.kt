package com.cydaza.rider.presentation.authenticator.passwordrecovery.email

import com.cydaza.rider.presentation.base.BaseView

/**
 * The password recovery screen that asks for the account's email.
 */
interface PasswordRecoveryEmailView : BaseView {

    fun setInitialValue(email: String)

    fun setContinueButtonEnabled(enabled: Boolean)

    fun showEmailError(error: String)

    fun hideEmailError()

    /**
     * A null message shows the generic sign-in error.
     */
    fun showUnknownError(errorMessage: String?)
}
