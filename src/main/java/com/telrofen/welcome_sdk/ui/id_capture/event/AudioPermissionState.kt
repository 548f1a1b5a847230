package com.telrofen.welcome_sdk.ui.id_capture.event

/** Where the permission to record audio during the ID capture stands. */
sealed interface AudioPermissionState {
    /** Not asked yet. */
    object Idle : AudioPermissionState
    object Granted : AudioPermissionState
    /** The flow records no audio, so no permission is needed. */
    object NotRequired : AudioPermissionState
}
