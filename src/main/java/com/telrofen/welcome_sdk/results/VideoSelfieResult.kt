package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * Result of the video selfie module, with the paths of the videos it recorded (null where a video
 * was not recorded).
 */
@Keep
class VideoSelfieResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val videoPath: String? = null,
    @JvmField val concatMixPath: String? = null,
    @JvmField val faceVideoPath: String? = null,
    @JvmField val idFrontVideoPath: String? = null,
    @JvmField val idBackVideoPath: String? = null
) : BaseResult(resultCode, error) {

    override fun toString(): String = "VideoSelfieResult{resultCode=$resultCode, error=$error}"
}
