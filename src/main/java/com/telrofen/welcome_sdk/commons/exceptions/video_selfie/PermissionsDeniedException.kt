package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import androidx.annotation.Keep

/** The video selfie can't go on because the user denied a permission it needs. */
@Keep
open class PermissionsDeniedException(message: String) : VideoSelfieException(message) {
    constructor() : this(PermissionsDeniedException::class.java.simpleName)
}
