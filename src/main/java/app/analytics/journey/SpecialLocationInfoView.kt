/*
 * Name-only analytics events for the special location info panel, one for its display and one for
 * the close tap; both fall back to an empty property map.
 */
package app.analytics.journey

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

sealed class SpecialLocationInfoView(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap(),
) : AnalyticsEvent(
    name = name,
    properties = properties
) {

    class SpecialLocationInfoShown : SpecialLocationInfoView(
        name = "app-special_location_info_view"
    )

    class SpecialLocationInfoClose : SpecialLocationInfoView(
        name = "app-special_location_info_close_tap"
    )
}
