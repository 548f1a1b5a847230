package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.verifycode

import androidx.annotation.StringRes
import com.cydaza.rider.presentation.base.BaseView

/**
 * The phone validation step that asks for the code sent by SMS. UIState.Error shows the generic
 * error.
 */
interface CydazaVerifySMSCodeView : BaseView {

    fun enableContinueButton()

    fun disableContinueButton()

    /**
     * Names the number the code was sent to; the resend action keeps it.
     */
    fun includeMobileInformation(phoneNumber: String)

    /**
     * Fills the code field, e.g. with a code read from the SMS.
     */
    fun renderCode(code: String)

    fun showError(@StringRes errorMessageResId: Int)

    fun hideError()
}
