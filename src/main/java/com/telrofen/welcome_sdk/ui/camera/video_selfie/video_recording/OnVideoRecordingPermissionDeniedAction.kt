/*
 * When invoked, calls askForPermissions on the fragment to request the permissions again.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

internal class OnVideoRecordingPermissionDeniedAction(private val receiver: VideoRecordingFragment): () -> Unit {
    override fun invoke() {
        receiver.askForPermissions()
    }
}
