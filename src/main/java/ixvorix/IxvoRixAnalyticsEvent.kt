/*
 * Defines the analytics events for the beta update screen; each object passes only a fixed event
 * name and keeps the empty default property map.
 */
package ixvorix

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

sealed class IxvoRixAnalyticsEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf()
) : AnalyticsEvent(name, properties) {

    data object UpdateTap : IxvoRixAnalyticsEvent("app-menu_beta_update_tap")
    data object View : IxvoRixAnalyticsEvent("app-menu_beta_update_view")
}
