/*
 * Holds the profile, document type and optional country and supported document for the screen
 * shown after capture.
 */
package app.documentvalidation

import app.documents.verification.VerificationProfile
import document.DocumentType
import identity.documents.SupportedDocument
import viewstate.ViewState

data class PostValidationCaptureViewState(
    val profile: VerificationProfile,
    val documentType: DocumentType,
    val countryCode: String?,
    val supportedDocument: SupportedDocument?
) : ViewState
