package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

/**
 * The steps of a video selfie upload, in order: the recorded parts are joined into one video, an
 * upload URL is asked for, and the video is uploaded to it. A failed step is tried again from
 * itself.
 */
enum class VideoUploadStep {
    CONCAT_VIDEOS,
    GENERATE_VIDEO_URL,
    UPLOAD_VIDEO
}
