package com.cydaza.rider.presentation.verificationCapture

import com.cydaza.rider.presentation.base.BasePresenter

/**
 * The verification capture screen: leaving it (back, or declining to grant the camera) returns to the caller with no
 * verification; a refused camera shows the permission dialog, whose action opens the app's settings, where the
 * camera can be granted.
 */
class VerificationCapturePresenter(
    private val view: VerificationCaptureView,
    private val navigator: VerificationCaptureNavigator,
) : BasePresenter<VerificationCaptureView>() {

    /** The camera was refused: only the system settings can grant it now. */
    fun onCameraPermissionDenied() = view.showPermanentDeniedPermissionError()

    fun onBackClicked() = navigator.close()

    fun onPermissionActionClicked() = navigator.openAppSettings()

    fun onPermissionCancelClicked() = navigator.close()
}
