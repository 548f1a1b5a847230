package com.telrofen.welcome_sdk.data.remote.beans

/** How an image was taken: by the automatic capture or by the user's tap. */
enum class CaptureType {
    AUTO,
    MANUAL
}
