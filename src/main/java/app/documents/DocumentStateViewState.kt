/*
 * Holds the verification profile and the document source as view state, compared by value.
 */
package app.documents

import app.documents.verification.VerificationProfile
import fenrevik.DocumentSource
import viewstate.ViewState

data class DocumentStateViewState(
        val profile: VerificationProfile,
        val source: DocumentSource) : ViewState
