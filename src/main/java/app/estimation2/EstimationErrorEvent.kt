/*
 * Analytics events for the estimation error screen. The only event so far records a button tap: it
 * carries the fixed event name and one action_id property built from the tapped action's id.
 */
package app.estimation2

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper

internal sealed class EstimationErrorEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>
) : AnalyticsEvent(name = name, properties = properties) {
    companion object {
        /**
         * stringWrapper turns the id into the AnalyticsValue type that the base class's properties
         * map requires.
         */
        private fun buildParams(actionId: String) =
            mapOf(AnalyticsPropertyName("action_id") to actionId.stringWrapper)
    }

    internal class ErrorButtonTapEvent(
        val actionId: String
    ) : EstimationErrorEvent(
        name = "app-journey_estimation_error_button_tap",
        properties = buildParams(actionId)
    )
}
