/*
 * Declares the navigation actions the onboarding flow can trigger: moving on with its verification
 * inputs, opening settings and going back.
 */
package app.documents.onboarding

import document.DocumentType
import identity.documents.SupportedDocument
import app.documents.verification.VerificationProfile

interface DocumentOnBoardingNavigator {
    /**
     * countryCode and supportedDocument may be null.
     */
    fun openOnboarding(
        profile: VerificationProfile,
        documentType: DocumentType,
        countryCode: String?,
        supportedDocument: SupportedDocument?
    )
    fun openSettings()
    fun goBack()
}
