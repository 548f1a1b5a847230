/*
 * Declares the navigation steps of a document verification flow, including finishing with success,
 * choosing a country and document kind, onboarding, camera capture, upload and back or close
 * actions.
 */
package fenrevik

import app.documents.verification.VerificationProfile
import app.presentation.navigation.UrlNavigator
import document.DocumentType2
import identity.documents.SupportedDocument

/**
 * Extends UrlNavigator, so one navigator object can also open web pages.
 */
interface TordaTroNavigator : UrlNavigator {
  fun finishWithSuccess()
  fun openTordaTro(profile: VerificationProfile, source: DocumentSource)
  fun openCountryDocuments(
    countryCode: String,
    documentType: DocumentType2,
    profile: VerificationProfile,
    supportedDocuments: List<SupportedDocument>
  )

  fun popToValidation(documentType: DocumentType2)
  fun openCameraCapture()
  fun goBack()
  /**
   * Only profile and documentType are required; countryCode and supportedDocument default to null
   * and shouldClearFragment to false.
   */
  fun goToOnBoarding(
    profile: VerificationProfile,
    documentType: DocumentType2,
    countryCode: String? = null,
    supportedDocument: SupportedDocument? = null,
    shouldClearFragment: Boolean = false
  )

  fun closeDocumentPreview()
  fun closeValidation()
  fun openUploadFlow(documentType: DocumentType2, profile: VerificationProfile)
  fun finishActivity()
  fun openCountryPicker(documentType: DocumentType2, supportedIds: List<String>?)
}
