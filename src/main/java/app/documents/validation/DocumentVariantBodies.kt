/*
 * Maps each document variant to the short text body sent as the upload's variant part.
 */
package app.documents.validation

import document.DocumentVariant
import upload.toBody

internal fun DocumentVariant.toRequestBody() = when (this) {
    DocumentVariant.FRONT_SIDE -> "front".toBody()
    DocumentVariant.BACK_SIDE -> "back".toBody()
    DocumentVariant.FULL_SELFIE -> "full".toBody()
    DocumentVariant.FACE -> "face".toBody()
}
