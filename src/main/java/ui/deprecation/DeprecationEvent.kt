/*
 * Defines the analytics events of the deprecation screen as a sealed hierarchy.
 */
package ui.deprecation

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Each nested event passes only a fixed name to AnalyticsEvent, so its properties fall back to the
 * default empty map.
 */
sealed class DeprecationEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf()
) : AnalyticsEvent(
    name = name,
    properties = properties
) {

    @StabilityInferred(parameters = 0)
    class DeprecationViewEvent : DeprecationEvent("app-deprecation_view")

    @StabilityInferred(parameters = 0)
    class DeprecationTapEvent : DeprecationEvent("app-deprecation_tap")
}
