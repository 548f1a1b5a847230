package com.telrofen.welcome_sdk.commons.ui.otp

/**
 * Told by OtpTextView about the code being typed: on every change, and with the whole code once
 * all its boxes are filled.
 */
interface OTPListener {
    fun onInteractionListener()

    fun onOTPComplete(otp: String)
}
