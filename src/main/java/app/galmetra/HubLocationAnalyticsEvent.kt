/*
 * Defines the analytics events for the hub location screen as sealed singletons, and each one
 * passes a fixed name to AnalyticsEvent.
 */
package app.galmetra

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

/**
 * properties defaults to an empty map, and none of the three objects passes any.
 */
sealed class HubLocationAnalyticsEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
) : AnalyticsEvent(name, properties) {

    data object View : HubLocationAnalyticsEvent(
        name = "app-journey_hubs_location_view",
    )

    data object ConfirmTap : HubLocationAnalyticsEvent(
        name = "app-journey_hubs_location_confirmation_tap",
    )

    data object BackTap : HubLocationAnalyticsEvent(
        name = "app-journey_hubs_location_back_tap",
    )
}
