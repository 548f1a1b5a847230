/*
 * Typed analytics property keys for journey events, each object mapping to one fixed property
 * string.
 */
package app.analytics.journey

import analytics2.AnalyticsPropertyName

/**
 * Data objects give each key a readable toString and equality by type.
 */
sealed class TrackingProperty(property: String) : AnalyticsPropertyName(property) {
    data object StopNumber : TrackingProperty("stops")
    data object Type : TrackingProperty("type")
    data object StateCreationAt : TrackingProperty("state_timestamp")
    data object StateSource : TrackingProperty("source")
    data object ContentValue : TrackingProperty("content_value")
    data object ContentDisplayed : TrackingProperty("content_displayed")
    data object JourneyId : TrackingProperty("journey_id")
    data object Route : TrackingProperty("route")
    data object ServiceType : TrackingProperty("service_type")
    data object IsHotHire : TrackingProperty("hot_hire")
}
