/*
 * Inputs for the document-kind screen, read through the presenter's lazy viewState.
 */
package app.tordatro.selectdocumentkind

import app.documents.verification.VerificationProfile
import document.DocumentType2
import identity.documents.SupportedDocument
import viewstate.ViewState

data class SelectDocumentKindViewState(
    val countryCode: String,
    val documentType: DocumentType2,
    val profile: VerificationProfile,
    val supportedDocuments: List<SupportedDocument>
) : ViewState
