/*
 * Each constant links the remote-config key that FirebaseManager reads to the activation and goal
 * event names that AbTest logs, and it also serves as the map key in AbTestingManager. Remote
 * Config is queried with the key strings, not the constant names, as VIDEO_SELFIE_UI shows.
 */
package com.telrofen.welcome_sdk.analytics.firebase.ab_test

enum class AbTestExperiment(
    val key: String,
    val activationEvent: String,
    val goalEvent: String
) {
    ID_SCAN_HORIZONTAL_ORIENTATION_ENABLED(
        key = "IdScanHorizontalOrientationEnabled",
        activationEvent = "activateIdScanHorizontalOrientationTest",
        goalEvent = "goalIdScanHorizontalOrientationTest"
    ),
    FACE_RECOGNITION_THRESHOLD(
        key = "FaceRecognitionThreshold",
        activationEvent = "activateFaceRecognitionThresholdTest",
        goalEvent = "goalFaceRecognitionThresholdTest"
    ),
    ID_SCAN_ID_OVERLAY_ENABLED(
        key = "IdScanIdOverlayEnabled",
        activationEvent = "activateIdScanIdOverlayTest",
        goalEvent = "goalIdScanIdOverlayTest"
    ),
    VIDEO_SELFIE_UI(
        key = "NewVideoSelfieUIEnabled",
        activationEvent = "activateVideoSelfieUITest",
        goalEvent = "goalVideoSelfieUITest"
    )
}
