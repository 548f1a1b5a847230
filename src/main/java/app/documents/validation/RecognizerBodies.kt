/*
 * Maps the document verifier to the capturer text body for uploads.
 */
package app.documents.validation

import identity.documents.DocumentVerifier
import upload.toBody

internal fun DocumentVerifier.toRequestBody() = when (this) {
    DocumentVerifier.ZENRATRO -> "zenratro".toBody()
}
