/*
 * Analytics events for the no-show screen, each with a name and properties that default to empty.
 */
package noshow

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

sealed class NoShowScreen(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap(),
) : AnalyticsEvent(name, properties) {

    data object NoShowView : NoShowScreen(name = "app-journey_no_show_view")
}
