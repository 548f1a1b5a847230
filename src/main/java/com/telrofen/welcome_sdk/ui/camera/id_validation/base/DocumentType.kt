package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import androidx.annotation.Keep
import java.util.Locale

/**
 * The kinds of document a capture can take; each one keeps its captured image in its own file.
 */
@Keep
enum class DocumentType {
    NONE,
    FRONT_ID,
    BACK_ID,
    ADDRESS_STATEMENT,
    PAYMENT_PROOF,
    MEDICAL_DOC,
    OTHER_DOCUMENT_1,
    OTHER_DOCUMENT_2,
    OTHER_DOCUMENT_3,
    PASSPORT;

    fun getImageFilename(): String = name.lowercase(Locale.US) + ".jpg"

    fun getRoundedImageFilename(): String = name.lowercase(Locale.US) + "_rounded.png"
}
