package com.telrofen.welcome_sdk.ui.camera.video_selfie

import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

/**
 * What the video selfie screen and its presenter offer each other.
 */
interface VideoSelfieContract {

    interface View : BaseView

    interface Presenter : BasePresenter {
        fun publishResult(result: VideoSelfieResult)
    }
}
