package app.documentvalidation

import document.DocumentFile

/**
 * How a document or selfie capture ended, left for the document validation screen to act on.
 */
sealed class DocumentValidationAction {
    object Back : DocumentValidationAction()

    object Dismissed : DocumentValidationAction()

    object Error : DocumentValidationAction()

    object Failed : DocumentValidationAction()

    /** The captured files, and the ids the capture read from the document. */
    data class Success(val files: List<DocumentFile>, val ids: List<String>) : DocumentValidationAction()
}
