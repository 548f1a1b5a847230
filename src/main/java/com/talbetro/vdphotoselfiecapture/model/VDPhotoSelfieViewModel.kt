/*
 * Holds the selfie capture flow's state in a SavedStateHandle instead of in fields. Each property
 * reads and writes the handle directly under its own key, so values last as long as the handle
 * does, and every holder of this ViewModel sees the same value. Unset properties read as null,
 * except screenOrientation. The configuration is only passed on to the ConfigurableViewModel
 * superclass.
 */
package com.talbetro.vdphotoselfiecapture.model

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle

import com.talbetro.vdphotoselfiecapture.api.model.Token
import com.talbetro.vdphotoselfiecapture.config.VDPhotoSelfieConfiguration

import app.mvp.ConfigurableViewModel

@Keep
class VDPhotoSelfieViewModel(
    private val savedStateHandle: SavedStateHandle,
    configuration: VDPhotoSelfieConfiguration
) : ConfigurableViewModel<VDPhotoSelfieConfiguration>(savedStateHandle, configuration) {

    /**
     * Assigning null stores null under the key instead of removing it, and that reads back the
     * same as a key never set.
     */
    var currentAction: Class<*>?
        get() = savedStateHandle.get<Class<*>>(KEY_CURRENT_ACTION)
        set(action) = savedStateHandle.set(KEY_CURRENT_ACTION, action)

    var fullImagePath: String?
        get() = savedStateHandle.get<String>(KEY_FULL_IMAGE_PATH)
        set(fullImage) = savedStateHandle.set(KEY_FULL_IMAGE_PATH, fullImage)

    var croppedFullImagePath: String?
        get() = savedStateHandle.get<String>(KEY_CROPPED_FULL_IMAGE_PATH)
        set(croppedFrameImage) = savedStateHandle.set(KEY_CROPPED_FULL_IMAGE_PATH, croppedFrameImage)

    var frameImagePath: String?
        get() = savedStateHandle.get<String>(KEY_FRAME_IMAGE_PATH)
        set(frameImage) = savedStateHandle.set(KEY_FRAME_IMAGE_PATH, frameImage)

    var croppedFrameImagePath: String?
        get() = savedStateHandle.get<String>(KEY_CROPPED_FRAME_IMAGE_PATH)
        set(croppedFrameImage) = savedStateHandle.set(KEY_CROPPED_FRAME_IMAGE_PATH, croppedFrameImage)

    var challengeToken: Token?
        get() = savedStateHandle.get<Token>(KEY_CHALLENGE_TOKEN)
        set(challengeToken) = savedStateHandle.set(KEY_CHALLENGE_TOKEN, challengeToken)

    var challengeVideoPath: String?
        get() = savedStateHandle.get<String>(KEY_CHALLENGE_VIDEO_PATH)
        set(fullImage) = savedStateHandle.set(KEY_CHALLENGE_VIDEO_PATH, fullImage)

    var challengeJWSToken: String?
        get() = savedStateHandle.get<String>(KEY_CHALLENGE_JWS_TOKEN)
        set(croppedFrameImage) = savedStateHandle.set(KEY_CHALLENGE_JWS_TOKEN, croppedFrameImage)

    /**
     * A missing key and a stored null both read as 0, so callers cannot tell an unset orientation
     * from an explicit 0.
     */
    var screenOrientation: Int
        get() = savedStateHandle.get<Int?>(KEY_SCREEN_ORIENTATION) ?: 0
        set(screenOrientation) = savedStateHandle.set(KEY_SCREEN_ORIENTATION, screenOrientation)

    /**
     * These strings are the names stored in the handle. Renaming one leaves values saved under the
     * old name unread, and two properties sharing a key would overwrite each other.
     */
    companion object {
        private const val KEY_CURRENT_ACTION = "CURRENT_ACTION"
        private const val KEY_FULL_IMAGE_PATH = "FULL_IMAGE_PATH"
        private const val KEY_CROPPED_FULL_IMAGE_PATH = "CROPPED_FULL_IMAGE_PATH"
        private const val KEY_FRAME_IMAGE_PATH = "FRAME_IMAGE_PATH"
        private const val KEY_CROPPED_FRAME_IMAGE_PATH = "CROPPED_FRAME_IMAGE_PATH"
        private const val KEY_CHALLENGE_TOKEN = "CHALLENGE_TOKEN"
        private const val KEY_CHALLENGE_VIDEO_PATH = "CHALLENGE_VIDEO_PATH"
        private const val KEY_CHALLENGE_JWS_TOKEN = "CHALLENGE_JWS_TOKEN"
        private const val KEY_SCREEN_ORIENTATION = "SCREEN_ORIENTATION"
    }
}
