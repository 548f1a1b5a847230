package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * Result of the video selfie module.
 */
@Keep
class VideoSelfieResult @JvmOverloads constructor(resultCode: ResultCode, error: Throwable? = null) :
    BaseResult(resultCode, error) {

    override fun toString(): String = "VideoSelfieResult{resultCode=$resultCode, error=$error}"
}
