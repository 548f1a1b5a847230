/*
 * Serves as the base for tools-state analytics events and supplies shared builders for their
 * property maps. Each builder returns a small fixed map keyed by TrackingProperty, with values
 * wrapped by the app's wrapper helpers. Subclasses can add these maps together before passing them
 * to AnalyticsEvent.
 */
package app.analytics.journey

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.booleanWrapper
import app.ui.utils.intWrapper
import app.ui.utils.stringWrapper

abstract class ToolsState(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>
) : AnalyticsEvent(name, properties) {

    /**
     * Each constant carries the lowercase string sent in analytics. For example,
     * JourneyArrivedProperties sends WAITING_TIME as "waiting_time" under the type key.
     */
    enum class EtaDisplayMode(val value: String) {
        EMPTY("empty"),
        LOADING("loading"),
        DISTANCE("distance"),
        ARRIVAL_TIME("arrival_time"),
        WAITING_TIME("waiting_time"),
    }

    companion object {
        const val NONE = "none"

        fun buildStopProperties(
            stopNumber: Int
        ) = mapOf<AnalyticsPropertyName, AnalyticsValue<*>>(
            TrackingProperty.StopNumber to intWrapper(stopNumber)
        )

        fun buildServiceProperties(serviceType: String) = mapOf<AnalyticsPropertyName, AnalyticsValue<*>>(
            TrackingProperty.ServiceType to stringWrapper(serviceType)
        )

        /**
         * Produces two entries, so callers adding it to a map with journey_id or route keys will
         * have those keys replaced.
         */
        fun buildJourneyProperties(
            journeyId: String,
            showingRoute: Boolean
        ) = mapOf<AnalyticsPropertyName, AnalyticsValue<*>>(
            TrackingProperty.JourneyId to stringWrapper(journeyId),
            TrackingProperty.Route to booleanWrapper(showingRoute)
        )
    }
}
