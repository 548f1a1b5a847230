package com.cydaza.rider.presentation.authenticator.passwordrecovery.resetpassword

import com.cydaza.rider.presentation.base.BaseView

/**
 * The last password recovery step: the new password, typed twice.
 */
interface PasswordResetView : BaseView {

    /**
     * A null message clears the field's error.
     */
    fun showPasswordError(message: String?)

    fun showPasswordRepeatError(message: String?)

    fun setFinalizeButtonEnabled(enabled: Boolean)

    /**
     * A null message shows the generic sign-in error.
     */
    fun showUnknownError(errorMessage: String?)
}
