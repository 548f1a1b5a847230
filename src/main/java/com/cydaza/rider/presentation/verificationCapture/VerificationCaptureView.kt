package com.cydaza.rider.presentation.verificationCapture

import com.cydaza.rider.presentation.base.BaseView

/** The verification capture screen as its presenter drives it: the recognizer's licence error and the camera permission. */
interface VerificationCaptureView : BaseView {
    fun showLicenseErrorMessage(show: Boolean)
    fun showPermanentDeniedPermissionError()
}
