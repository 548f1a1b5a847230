package com.cydaza.rider.presentation.authenticator.passwordrecovery.code

import com.cydaza.rider.presentation.base.BaseView

/**
 * The password recovery step that asks for the code sent to the recovery email.
 */
interface PasswordRecoveryCodeView : BaseView {

    fun showCodeResentMessage()

    /**
     * Names the email the code was sent to.
     */
    fun includeEmailInformation(email: String)

    fun showCodeError(error: String)

    fun hideCodeError()

    fun setContinueButtonEnabled(enabled: Boolean)

    /**
     * A null message shows the generic sign-in error.
     */
    fun showUnknownError(errorMessage: String?)
}
