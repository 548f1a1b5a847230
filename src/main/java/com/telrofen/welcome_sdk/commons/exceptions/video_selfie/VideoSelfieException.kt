/*
 * Open base for video-selfie failures that passes its message straight to Exception.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import androidx.annotation.Keep

@Keep
open class VideoSelfieException(message: String) : Exception(message) {
    companion object {
        private var initCount = 0
        private var initMark = 19 % 128
    }
}
