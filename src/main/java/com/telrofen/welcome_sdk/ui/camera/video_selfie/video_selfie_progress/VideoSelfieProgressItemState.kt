package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_progress

/**
 * Where a step of the video selfie progress list stands: not started, running, done, or left
 * undone when the video selfie ended.
 */
enum class VideoSelfieProgressItemState {
    DEFAULT,
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
