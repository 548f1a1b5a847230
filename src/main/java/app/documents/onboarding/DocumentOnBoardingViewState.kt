/*
 * Immutable snapshot handed to the document onboarding screen: verification profile, document
 * type, and an optional country code and supported document.
 */
package app.documents.onboarding

import app.documents.verification.VerificationProfile
import document.DocumentType
import identity.documents.SupportedDocument
import viewstate.ViewState

internal data class DocumentOnBoardingViewState(
    val profile: VerificationProfile,
    val documentType: DocumentType,
    val countryCode: String?,
    val supportedDocument: SupportedDocument?
) : ViewState
