package com.telrofen.welcome_sdk.ui.camera.video_selfie

/**
 * Steps and states of a video selfie scan, as shown in its progress list and recording screen.
 */
enum class VideoSelfieScanState {
    INITIAL,
    IDLE,
    READY,
    VS_LOADING,
    DOWNLOADING_QUESTIONS,
    RECORD_VIDEO_SELFIE,
    RUNTIME_DETECTION,
    SELFIE,
    DOCUMENT,
    FRONT_CARD,
    MULTIPLE_CARD_CAPTURE,
    FACE_MATCH,
    AUDIO_RECORDING,
    UPLOADING_VOICE_CONSENT,
    PROCESSING,
    FAILED,
    TIMED_OUT,
    SPEECH_FAILED
}
