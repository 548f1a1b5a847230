/*
 * Defines the analytics events sent from the country selection screen. Each event has a fixed name
 * and an optional map of properties keyed by typed property names.
 */
package app.documentvalidation2

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper

sealed class DocumentValidationEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
) : AnalyticsEvent(name, properties) {

    /**
     * Each key is a singleton, so every event uses the same key instance for a given property.
     */
    sealed class ValidationPropertyKey(propertyName: String) : AnalyticsPropertyName(propertyName) {
        object SelectedCountryCodeKey : ValidationPropertyKey("selected_country_code")
        object DocumentKey : ValidationPropertyKey("document")
        object ViewKey : ValidationPropertyKey("view")
    }

    /**
     * The document and country code maps have different keys, so the merge keeps both entries.
     */
    class CountryListContinueTapEvent(
        document: String,
        countryCode: String
    ) : DocumentValidationEvent(
        name = "app-document_validation_country_list_continue_tap",
        properties = documentParams(document) + countryCodeParams(countryCode)
    )

    /**
     * Has a fixed view property that names the country list as the screen where back was tapped.
     */
    object BackButtonTapEvent : DocumentValidationEvent(
        name = "app-document_validation_back_button",
        properties = mapOf(
            ValidationPropertyKey.ViewKey to "country_list".stringWrapper()
        )
    )

    object CountryListLoadFailEvent : DocumentValidationEvent("app-document_validation_country_list_load_fail")

    /**
     * The helpers run inside subclass constructor arguments, so they live in the companion. Each
     * one builds a single-entry map around a wrapped string value.
     */
    companion object DocumentValidationEventFactory {
        fun countryCodeParams(code: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
            mapOf(ValidationPropertyKey.SelectedCountryCodeKey to code.stringWrapper())

        fun documentParams(document: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
            mapOf(ValidationPropertyKey.DocumentKey to document.stringWrapper())
    }
}
