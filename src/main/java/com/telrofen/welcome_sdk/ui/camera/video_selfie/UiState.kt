package com.telrofen.welcome_sdk.ui.camera.video_selfie

/**
 * Look of the selfie and ID frames during a video selfie: plain feedback, warnings, errors and
 * the capture outcomes.
 */
enum class UiState {
    FEEDBACK,
    WARNING,
    ERROR,
    SUCCESS,
    PROCESSING,
    RECORDING,
    DONE_WITH_ERROR,
    CAPTURE_SUCCESS,
    CAPTURE_WARNING,
    CAPTURE_ERROR,
    CAPTURE_FAILED
}
