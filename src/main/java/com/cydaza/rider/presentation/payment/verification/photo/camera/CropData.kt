package com.cydaza.rider.presentation.payment.verification.photo.camera

/**
 * The crop frame PhotoVerificationCameraOverlayView draws, as fractions of the view's width: the
 * frame's width, its height (relative to the frame's width) and its distance from the top.
 */
data class CropData(
    val widthRatio: Float,
    val heightRatio: Float,
    val topRatio: Float
)
