package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import androidx.annotation.Keep

/** The video selfie can't go on because the user refused to let the screen be recorded. */
@Keep
class ScreenRecordingPermissionDeniedException :
    PermissionsDeniedException(ScreenRecordingPermissionDeniedException::class.java.simpleName)
