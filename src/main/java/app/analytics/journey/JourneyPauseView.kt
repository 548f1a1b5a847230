/*
 * Defines the journey pause view analytics event, whose only concrete case reports the journey id
 * together with the waiting-time display mode as its Type.
 */
package app.analytics.journey

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper

sealed class JourneyPauseView(
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>,
) : AnalyticsEvent(
    name = "app-journey_pause_view",
    properties = properties,
) {

    class JourneyPause(
        journeyId: String
    ) : JourneyPauseView(buildProperties(journeyId)) {

        companion object {
            private fun buildProperties(
                journeyId: String,
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
                // The qualified call reaches the outer helper; an unqualified buildProperties here
                // would resolve to this same function and recurse without end. The Type entry is
                // added after the journey id map.
                return JourneyPauseView.buildProperties(journeyId) +
                    mapOf(
                        TrackingProperty.Type to stringWrapper(
                            ToolsState.EtaDisplayMode.WAITING_TIME.value
                        )
                    )
            }
        }
    }

    companion object {
        private fun buildProperties(
            journeyId: String,
        ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
            return mapOf(
                TrackingProperty.JourneyId to stringWrapper(journeyId),
            )
        }
    }
}
