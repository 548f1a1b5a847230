package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.modules.ScreenRecordModule

/**
 * What happened to the screen recording of a module.
 */
sealed class VideoRecordingEvent(val module: ScreenRecordModule) {
    class VideoRecordingStarted(module: ScreenRecordModule) : VideoRecordingEvent(module)

    class VideoRecordingUploadStarted(module: ScreenRecordModule) : VideoRecordingEvent(module)
}
