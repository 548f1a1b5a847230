/*
 * Defines the analytics events sent from the document validation upload flow. Each subclass fixes
 * its event name and builds its property map once, at construction. It does this by merging the
 * small maps returned by the private companion helpers and passing the result to the
 * BaseAnalyticsEvent constructor. Only DocumentScannerViewEvent builds its map inline, converting
 * with toAnalyticsValue instead of stringWrapper. The events keep no state after they are built,
 * and they need no calling order.
 */
package app.documentvalidation

import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import analytics2.BaseAnalyticsEvent
import utils.toAnalyticsValue
import app.documents.verification.VerificationProfile
import app.ui.utils.stringWrapper
import document.DocumentType
import identity.documents.DocumentVerifier

sealed class AnalyticsEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>
) : BaseAnalyticsEvent(name, properties) {

    /**
     * Each helper returns a fresh map whose keys differ from the other helpers' keys, so
     * subclasses can chain them with plus without losing any entry.
     */
    companion object {

        /**
         * The recognizer is always reported as ZENRATRO here. Only DocumentScannerViewEvent takes
         * the recognizer as an argument.
         */
        private fun documentProperties(documentType: DocumentType): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            val documentName = documentType.getDocumentTypeName().stringWrapper
            val documentRecognizerName = DocumentVerifier.ZENRATRO.getRecognizerName().stringWrapper
            return mapOf(
                AnalyticsPropertyName("document") to documentName,
                AnalyticsPropertyName("document_recognizer") to documentRecognizerName,
            )
        }

        /**
         * Reports the enum constant's name as it stands, so UPLOADING becomes error="UPLOADING".
         */
        private fun errorProperties(error: ValidationPhase2): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            val errorWrapper = error.name.stringWrapper
            return mapOf(
                AnalyticsPropertyName("error") to errorWrapper
            )
        }

        /**
         * Reports the profile's rawValue under the key "profile". Most upload events add this to
         * the document properties.
         */
        private fun profileProperties(profile: VerificationProfile): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            val profileName = profile.rawValue.stringWrapper
            return mapOf(
                AnalyticsPropertyName("profile") to profileName,
            )
        }

        /**
         * Uses the same document naming as documentProperties, but under the key "next_document",
         * so the next document does not overwrite the current one's "document" entry.
         */
        private fun nextDocumentProperties(nextDocumentType: DocumentType): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            val listTapName = nextDocumentType.getDocumentTypeName().stringWrapper
            return mapOf(
                AnalyticsPropertyName("next_document") to listTapName,
            )
        }

    }

    /**
     * Carries four properties: document, document_recognizer (always "zenratro") and profile.
     */
    class UploadErrorSupportContactEvent(
        documentType: DocumentType,
        profile: VerificationProfile
    ) : AnalyticsEvent(
        name = "app-document_validation_upload_error_support_contact",
        properties = documentProperties(documentType).plus(
            profileProperties(profile)
        ),
    )

    class UploadListTapEvent(
        documentType: DocumentType,
        profile: VerificationProfile
    ) : AnalyticsEvent(
        name = "app-document_validation_upload_list_tap",
        properties = documentProperties(documentType).plus(
            profileProperties(profile)
        ),
    )

    /**
     * The maps are merged with plus. Their keys are distinct, but on a clash the later map's value
     * would win. For (ID, SELFIE, p) the properties are document="id",
     * document_recognizer="zenratro", profile=p.rawValue and next_document="selfie".
     */
    class UploadNextDocumentTapEvent(
        documentType: DocumentType,
        nextDocumentType: DocumentType,
        profile: VerificationProfile
    ) : AnalyticsEvent(
        name = "app-document_validation_upload_next_document_tap",
        properties = documentProperties(documentType)
            .plus(profileProperties(profile))
            .plus(nextDocumentProperties(nextDocumentType)),
    )

    /**
     * The scanner event is the only one whose recognizer comes from the caller. For
     * (DRIVER_LICENCE, ZENRATRO) it reports document="driving_license" and
     * document_recognizer="zenratro".
     */
    class DocumentScannerViewEvent(
        documentType: DocumentType,
        documentRecognizer: DocumentVerifier
    ) : AnalyticsEvent(
        name = "app-document_validation_scanner_view",
        properties = mapOf(
            AnalyticsPropertyName("document") to documentType.getDocumentTypeName().toAnalyticsValue(),
            AnalyticsPropertyName("document_recognizer") to documentRecognizer.getRecognizerName().toAnalyticsValue()
        )
    )

    /**
     * Merges three maps into four keys. For (SELFIE, SCANNING, p) the properties are
     * document="selfie", document_recognizer="zenratro", error="SCANNING" and profile=p.rawValue.
     */
    class UploadErrorViewEvent(
        documentType: DocumentType,
        error: ValidationPhase2,
        profile: VerificationProfile
    ) : AnalyticsEvent(
        name = "app-document_validation_upload_error_view",
        properties = documentProperties(documentType)
            .plus(errorProperties(error))
            .plus(profileProperties(profile))
    )

    class UploadErrorRetryTapEvent(
        documentType: DocumentType,
        profile: VerificationProfile
    ) : AnalyticsEvent(
        name = "app-document_validation_upload_error_retry_tap",
        properties = documentProperties(documentType).plus(profileProperties(profile))
    )

    class UploadSuccessEvent(
        documentType: DocumentType,
        profile: VerificationProfile
    ) : AnalyticsEvent(
        name = "app-document_validation_upload_success",
        properties = documentProperties(documentType).plus(profileProperties(profile))
    )

    class UploadStartEvent(
        documentType: DocumentType,
        profile: VerificationProfile
    ) : AnalyticsEvent(
        name = "app-document_validation_upload_start",
        properties = documentProperties(documentType).plus(profileProperties(profile)),
    )

    /**
     * Takes no profile, so this event carries only the document and document_recognizer
     * properties.
     */
    class UploadBackTapEvent(
        documentType: DocumentType
    ) : AnalyticsEvent(
        name = "app-document_validation_upload_back_tap", properties = documentProperties(documentType)
    )

    class UploadViewEvent(
        documentType: DocumentType,
        profile: VerificationProfile
    ) :
        AnalyticsEvent(
            name = "app-document_validation_upload_view",
            properties = documentProperties(documentType).plus(profileProperties(profile)),
        )

}
