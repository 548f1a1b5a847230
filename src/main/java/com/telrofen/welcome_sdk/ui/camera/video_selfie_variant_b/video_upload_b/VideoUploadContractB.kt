/*
 * Pairs a view interface for upload outcomes with a presenter interface that uploads the video and
 * publishes the result.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_upload_b

import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

class VideoUploadContractB {

    interface View : BaseView {
        fun startNextStep(success: Boolean)
        fun showNetworkError()
        /**
         * Omitting allowRetry shows a retryable error, since it defaults to true.
         */
        fun showError(allowRetry: Boolean = true)
    }

    interface Presenter : BasePresenter {
        fun publishResult(videoSelfieResult: VideoSelfieResult)
        fun uploadVideo()
    }
}
