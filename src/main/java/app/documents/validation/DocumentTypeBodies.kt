/*
 * Maps each document type to the fixed text body sent in the upload request.
 */
package app.documents.validation

import document.DocumentType
import upload.toBody

internal fun DocumentType.toRequestBody() = when (this) {
    DocumentType.ID -> "id_card".toBody()
    DocumentType.DRIVER_LICENCE -> "driving_license".toBody()
    DocumentType.SELFIE -> "selfie".toBody()
}
