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

    /** The help entry was shown after a failure; the source names the screen it was on. */
    class Offered(source: HelpSource) :
        HelpEvent("app-help_view", mapOf(AnalyticsPropertyName("source") to source.value.stringWrapper()))
}
