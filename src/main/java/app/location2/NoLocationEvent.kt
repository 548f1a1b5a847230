/*
 * Analytics events for the no-location screen. The only subtype here, the view event, always sends
 * the same event name with the reason property set to "no GPS".
 */
package app.location2

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper

sealed class NoLocationEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) :
    AnalyticsEvent(name, properties) {
    companion object {

        private const val NO_LOCATION_VIEW_EVENT_NAME = "app-journey_no_location_view"
        private const val REASON_KEY = "reason"
    }

    /**
     * Takes no arguments, so every instance carries the same name and properties.
     */
    class NoLocationViewEvent : NoLocationEvent(
        NO_LOCATION_VIEW_EVENT_NAME,
        mapOf(
            AnalyticsPropertyName(REASON_KEY) to "no GPS".stringWrapper()
        )
    )
}
