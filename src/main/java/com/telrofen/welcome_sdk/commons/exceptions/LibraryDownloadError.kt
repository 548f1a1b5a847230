package com.telrofen.welcome_sdk.commons.exceptions

import androidx.annotation.Keep

/**
 * Why the face recognition libraries could not be made ready.
 */
@Keep
enum class LibraryDownloadError {
    INSUFFICIENT_SPACE,
    NETWORK_ERROR,
    UNKNOWN_ERROR
}
