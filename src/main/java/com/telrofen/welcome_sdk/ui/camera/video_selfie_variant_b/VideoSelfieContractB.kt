package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b

import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

/**
 * What the video selfie screen (variant B) and its presenter offer each other.
 */
interface VideoSelfieContractB {

    interface View : BaseView

    interface Presenter : BasePresenter {
        fun publishResult(result: VideoSelfieResult)
    }
}
