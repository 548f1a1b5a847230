/*
 * Defines two analytics events, each passing a fixed event name and a property map to
 * AnalyticsEvent. The view event's map holds a source and a meeting point id, and the back event
 * has no properties.
 */
package com.cydaza.rider.presentation.meetingpoint

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

sealed class CommsHubsInstructionsEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>,
) : AnalyticsEvent(name, properties) {

    class ViewInstructionsEvent(
        source: String,
        meetingPointId: String,
    ) : CommsHubsInstructionsEvent(
        name = "app-comms_hubs_instructions_view",
        properties = buildProperties(source, meetingPointId)
    )

    data object Back : CommsHubsInstructionsEvent(
        name = "app-comms_hubs_instructions_skip_tap",
        properties = emptyMap()
    )

    sealed class PropertyKey(val keyName: String) : AnalyticsPropertyName(keyName) {
        data object Source : PropertyKey("source")
        data object MeetingPointId : PropertyKey("meeting_point_id")
    }

    companion object {
        /**
         * Builds a two-entry map keyed by the PropertyKey objects, wrapping each raw string in
         * AnalyticsValue. Empty strings are kept as they are.
         */
        fun buildProperties(
            sourceValue: String,
            meetingPointId: String,
        ): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
            PropertyKey.Source to AnalyticsValue(sourceValue),
            PropertyKey.MeetingPointId to AnalyticsValue(meetingPointId),
        )
    }
}
