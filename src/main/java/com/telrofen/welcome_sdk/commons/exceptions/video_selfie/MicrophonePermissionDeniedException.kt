package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import androidx.annotation.Keep

/** The video selfie can't go on because the user denied the microphone permission. */
@Keep
class MicrophonePermissionDeniedException :
    PermissionsDeniedException(MicrophonePermissionDeniedException::class.java.simpleName)
