/*
 * Sends to Braze only the events that EventFilter.isTrackable accepts, as custom events with
 * properties converted to strings. identify switches the Braze user to the given id, and flush
 * does nothing for this tracker.
 */
package analytics4

import android.content.Context
import analytics2.AnalyticsEvent
import app.tracking.AppInfo
import com.braze.Braze

class BrazeAnalyticsTracker(
    private val context: Context,
    applicationInformationProvider: AppInfo
) : BaseAnalyticsTracker(applicationInformationProvider) {

    override fun track(event: AnalyticsEvent) {
        if (event.isWhitelisted()) {
            val brazeProperties = event.properties.toBrazeProperties()
            Braze.getInstance(context).logCustomEvent(event.name, brazeProperties)
        }
    }

    override fun flush() {}

    override fun identify(userId: String, email: String?) {
        Braze.getInstance(context).changeUser(userId)
    }
}
