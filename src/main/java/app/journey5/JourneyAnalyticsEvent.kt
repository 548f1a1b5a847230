/*
 * Base type for journey analytics events; it passes a name and optional properties straight to
 * AnalyticsEvent.
 */
package app.journey5

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

abstract class JourneyAnalyticsEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap(),
) : AnalyticsEvent(name, properties) {
    /**
     * Sent without properties, so the base class uses its empty-map default.
     */
    class HotHireMarkerTapEvent : JourneyAnalyticsEvent(name = "app-hot_hire_marker_tap")
}
