/*
 * Sealed analytics events marking the app opening and closing; both pass a fixed name and the
 * default empty property map to AnalyticsEvent.
 */
package app.lifecycle

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

sealed class AppLifecycleEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap(),
) : AnalyticsEvent(name, properties) {

    class AppOpenEvent : AppLifecycleEvent(
        name = "app-open",
    )

    class AppCloseEvent : AppLifecycleEvent(
        name = "app-close",
    )
}
