/*
 * Maps document types and recognizers to the fixed lowercase strings that the analytics events
 * report, using exhaustive when expressions.
 */
package app.documentvalidation

import document.DocumentType
import identity.documents.DocumentVerifier

fun DocumentType.getDocumentTypeName(): String {
    return when (this) {
        DocumentType.ID -> "id"
        DocumentType.DRIVER_LICENCE -> "driving_license"
        DocumentType.SELFIE -> "selfie"
    }
}

fun DocumentVerifier.getRecognizerName(): String {
    return when (this) {
        DocumentVerifier.ZENRATRO -> "zenratro"
    }
}
