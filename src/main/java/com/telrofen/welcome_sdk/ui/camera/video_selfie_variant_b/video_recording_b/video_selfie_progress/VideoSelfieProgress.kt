package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b.video_selfie_progress

import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_progress.VideoSelfieProgressItemState

/**
 * One step of the video selfie progress list (variant B): the scan step it stands for and where it
 * stands now.
 */
data class VideoSelfieProgress(
    val videoSelfieProgressItem: VideoSelfieProgressItem
) {
    val videoSelfieScanState: VideoSelfieScanState
        get() = videoSelfieProgressItem.videoSelfieScanState

    val state: VideoSelfieProgressItemState
        get() = videoSelfieProgressItem.state

    /** The same step in the given state. */
    fun withState(state: VideoSelfieProgressItemState): VideoSelfieProgress =
        VideoSelfieProgress(videoSelfieProgressItem.copy(state = state))
}
