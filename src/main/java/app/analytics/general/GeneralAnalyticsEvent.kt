package app.analytics.general

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

/**
 * App-wide analytics events that belong to no single feature. TrackedEvent is an event of any name
 * that EventFilter always lets through.
 */
sealed class GeneralAnalyticsEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) :
    AnalyticsEvent(name, properties) {

    class TrackedEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()) :
        GeneralAnalyticsEvent(name, properties)
}
