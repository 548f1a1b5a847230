package com.telrofen.welcome_sdk.ui.camera.video_selfie;

/**
 * What one scan step made of a frame: keep scanning, done, or one of the ways it failed.
 */
public enum ScanResult {
    RETRY,
    SUCCESS,
    ERROR,
    DONE_WITH_ERROR,
    CONFIGURATION_FAILED,
    SIMULATED_SECURITY_THREAT,
    LIVENESS_CHECK_FAILED,
    COPY_CATEGORY_FAILED
}
