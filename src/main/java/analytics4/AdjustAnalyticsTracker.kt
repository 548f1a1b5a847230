/*
 * Forwards analytics events to the Adjust SDK only when their name has token resources in
 * AdjustEventTokens, creating one Adjust event per token and skipping estimation events flagged as
 * first estimation. identify adds the user id as a global callback parameter; flush removes it and
 * all global partner parameters.
 */
package analytics4

import android.content.Context
import analytics2.AnalyticsEvent
import app.tracking.AppInfo
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

class AdjustAnalyticsTracker(
    private val context: Context,
    applicationInformationProvider: AppInfo
) : BaseAnalyticsTracker(applicationInformationProvider) {

    override fun track(event: AnalyticsEvent) {
        AdjustEventTokens.eventTokens[event.name]?.also {
            if (!event.isFirstEstimationEvent()) {
                val adjustEvents = it.map { eventToken -> createAdjustEvent(event, eventToken) }
                adjustEvents.forEach(this::trackAdjustEvent)
            }
        }
    }

    override fun identify(userId: String, email: String?) {
        Adjust.addGlobalCallbackParameter("user_id", userId)
    }

    override fun flush() {
        Adjust.removeGlobalCallbackParameter("user_id")
        Adjust.removeGlobalPartnerParameters()
    }

    private fun createAdjustEvent(event: AnalyticsEvent, eventToken: Int): AdjustEvent =
        AdjustEvent(context.getString(eventToken))
            .apply {
                // Each property becomes a callback parameter, and any value that is null or not a
                // String is sent as an empty string instead of being dropped.
                event.properties.forEach { (name, value) ->
                    addCallbackParameter(name.propertyName, (value.value as? String) ?: "")
                }
            }

    private fun trackAdjustEvent(event: AdjustEvent) = Adjust.trackEvent(event)
}
