/*
 * Holds the switches and limits for image quality checks as an immutable value. Its defaults leave
 * every check off.
 */
package com.zenratro.detect

import androidx.annotation.Keep

@Keep
data class ImageAnalysis(
    val underExposureDetectionEnabled: Boolean = false,
    val underExposureThreshold: Int = 35,
    val overExposureDetectionEnabled: Boolean = false,
    val overExposureThreshold: Int = 230,
    val outOfFocusDetectionEnabled: Boolean = false,
    val outOfFocusThreshold: Double = 600.0,
    val detectLightBlobs: Boolean = false,
    val lightBlobMinArea: Double = 2500.0,
    val lightBlobMaxArea: Double = 250000.0,
    val lightBlobIntensity: Double = 245.0,
    val detectCameraFlash: Boolean = false,
    val cameraFlashMinArea: Double = 225.0,
    val cameraFlashMaxArea: Double = 90000.0,
    val cameraFlashIntensity: Double = 245.0
) {
    /**
     * Set once at construction, and by copy() for new values. It is true if any of the five
     * detection switches is on, so with all defaults it is false.
     */
    val isImageAnalysisEnabled: Boolean =
        underExposureDetectionEnabled or overExposureDetectionEnabled or outOfFocusDetectionEnabled or detectLightBlobs or detectCameraFlash
}
