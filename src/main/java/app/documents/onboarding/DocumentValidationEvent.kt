/*
 * Defines the analytics events for the document validation onboarding screen; each subclass fixes
 * an event name and takes its properties from create, so all three carry the same three keys.
 */
package app.documents.onboarding

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.analytics.events2.toNormalizedValue
import document.DocumentType

sealed class DocumentValidationEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>
) : AnalyticsEvent(name, properties) {

    /**
     * Sent from onViewed with values read from the loaded view state.
     */
    class ViewEvent(documentType: DocumentType, profile: String) : DocumentValidationEvent(
        "app-document_validation_onboarding_view",
        create(documentType = documentType, profile = profile)
    )

    class BackTapEvent(documentType: DocumentType, profile: String) : DocumentValidationEvent(
        "app-document_validation_onboarding_back_tap",
        create(documentType = documentType, profile = profile)
    )

    class ContinueTapEvent(documentType: DocumentType, profile: String) : DocumentValidationEvent(
        "app-document_validation_onboarding_continue_tap",
        create(documentType = documentType, profile = profile)
    )

    /**
     * Keys under which create stores the property values.
     */
    sealed class PropertyKey(propertyName: String) : AnalyticsPropertyName(propertyName) {
        object DocumentKey : PropertyKey("document")
        object ProfileKey : PropertyKey("profile")
        object DocumentRecognizerKey : PropertyKey("document_recognizer")
    }

    companion object {
        /**
         * Builds the property map from the document type's raw value, the given profile and a
         * fixed recognizer constant, each passed through toNormalizedValue; no input changes the
         * recognizer entry.
         */
        fun create(
            documentType: DocumentType,
            profile: String
        ): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
            PropertyKey.DocumentKey to documentType.rawValue.toNormalizedValue(),
            PropertyKey.ProfileKey to profile.toNormalizedValue(),
            PropertyKey.DocumentRecognizerKey to "zenratro".toNormalizedValue()
        )
    }
}
