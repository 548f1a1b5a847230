package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b

/**
 * What the B video selfie presenter asks of its screen beyond [VideoRecordingContractB.View]:
 * switching the camera between steps and stopping the recording at the end.
 */
interface VideoRecordingCameraViewB {
    fun reconfigureCamera(cameraFacing: Int, onReconfigured: Runnable)

    fun stopVideoRecording()
}
