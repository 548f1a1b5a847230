/*
 * Holds the input the screen needs: it comes from the view state loader or is rebuilt from saved
 * JSON.
 */
package app.documentvalidation2

import app.documents.verification.VerificationProfile
import viewstate.ViewState
import document.DocumentType2

data class SelectCountryViewState(
    val documentType: DocumentType2,
    val profile: VerificationProfile
) : ViewState
