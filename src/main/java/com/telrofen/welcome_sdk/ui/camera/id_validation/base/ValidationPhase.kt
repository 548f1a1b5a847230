package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import androidx.annotation.Keep

/**
 * Which side or kind of document the capture screen is scanning.
 */
@Keep
enum class ValidationPhase {
    SCAN_ID_FRONT,
    SCAN_ID_BACK,
    SCAN_PASSPORT,
    SCAN_DOCUMENT
}
