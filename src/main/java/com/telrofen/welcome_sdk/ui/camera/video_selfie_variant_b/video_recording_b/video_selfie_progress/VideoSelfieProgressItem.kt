package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b.video_selfie_progress

/** Variant B shows the same progress steps as the video selfie. */
typealias VideoSelfieProgressItem =
    com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_progress.VideoSelfieProgressItem
