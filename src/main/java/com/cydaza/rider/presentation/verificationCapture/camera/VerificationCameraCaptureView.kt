package com.cydaza.rider.presentation.verificationCapture.camera

import com.cydaza.rider.presentation.base.BaseView
import com.cydaza.rider.presentation.utils.TextWrapper

/** The document camera as its presenter drives it: which side to show, which recognizer to run, the timeout dialog. */
interface VerificationCameraCaptureView : BaseView {
    fun startDocumentScan()
    fun startMrzScan()
    fun showCaptureTimeoutDialog()
    fun hidePlaceholder()
    fun showFrontPlaceholder()
    fun showBackPlaceholder()
    fun showExplanation(explanationTitle: TextWrapper, explanationDescription: TextWrapper, iconRes: Int, animated: Boolean)
}
