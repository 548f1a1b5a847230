/*
 * Analytics events for this screen; DefaultValdeTroDestination sends the ratings feedback view
 * event name with the empty default property map.
 */
package app.feedback.acknowledgments

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

sealed class ValdeTroDestination(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf()
) : AnalyticsEvent(
    name = name,
    properties = properties
) {
    class DefaultValdeTroDestination : ValdeTroDestination("app-journey_ratings_feedback_view")

}
