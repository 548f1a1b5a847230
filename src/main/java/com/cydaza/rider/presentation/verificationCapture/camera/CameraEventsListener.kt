package com.cydaza.rider.presentation.verificationCapture.camera

import com.microblink.view.CameraEventsListener as RecognizerCameraEventsListener

/**
 * The document camera's preview events. Its start and stop need nothing of the screen; a camera the rider refused
 * leaves nothing to scan with, so [onPermissionDenied] is told. A camera that fails otherwise reads nothing, and the
 * capture timeout then offers a retry.
 */
class CameraEventsListener(private val onPermissionDenied: () -> Unit) : RecognizerCameraEventsListener {

    override fun onCameraPreviewStarted() = Unit

    override fun onCameraPreviewStopped() = Unit

    override fun onError(error: Throwable) = Unit

    override fun onCameraPermissionDenied() = onPermissionDenied()
}
