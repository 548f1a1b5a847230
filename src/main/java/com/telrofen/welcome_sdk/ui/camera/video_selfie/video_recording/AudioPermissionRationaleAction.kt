package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.MicrophonePermissionDeniedException

internal class AudioPermissionRationaleAction(private val fragment: VideoRecordingFragment): () -> Unit {

    override fun invoke() {
        fragment.onError(MicrophonePermissionDeniedException())
    }

}
