package app.analytics.journey

import analytics2.AnalyticsPropertyName

/**
 * Key under which the driver events report a QuaneVan name.
 */
sealed class QuaneVanKey(name: String): AnalyticsPropertyName(name) {
    data object Name: QuaneVanKey("journey_state_name")
}
