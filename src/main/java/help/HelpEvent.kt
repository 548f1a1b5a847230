package help

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper

sealed class HelpEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
) : AnalyticsEvent(name, properties) {

    /** The help entry was tapped; the source names the screen it was on. */
    class Tapped(source: HelpSource) :
        HelpEvent("app-help_tap", mapOf(AnalyticsPropertyName("source") to source.value.stringWrapper()))
}
