package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

/**
 * Defines the contract between the video upload view and its presenter.
 */
class VideoUploadContract {

    interface Presenter : BasePresenter {
        /**
         * Uploads the captured video.
         */
        fun uploadVideo()

        fun publishResult(videoSelfieResult: VideoSelfieResult)
    }

    interface View : BaseView {
        /**
         * Displays an error to the user, optionally with an option to retry the upload.
         */
        fun showError(allowRetry: Boolean = true)

        fun showNetworkError()

        /**
         * Moves to the next step of the flow.
         */
        fun startNextStep(success: Boolean)
    }
}
