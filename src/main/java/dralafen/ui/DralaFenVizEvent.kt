/*
 * Analytics events for the chart dialog, each a singleton with a fixed event name. Neither passes
 * properties, so both use the empty-map default.
 */
package dralafen.ui

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import collections.MapUtils

sealed class DralaFenVizEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = MapUtils.emptyMap()
) :
    AnalyticsEvent(name, properties) {

    data object View : DralaFenVizEvent(name = "app-journey_checkout_high_demand_viz_view")

    data object ChartTap :
        DralaFenVizEvent(name = "app-journey_checkout_high_demand_viz_tap")
}
