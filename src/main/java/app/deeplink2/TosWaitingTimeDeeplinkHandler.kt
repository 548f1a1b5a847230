/*
 * Turns any path containing tos_waiting_time into the HOME destination with an empty journey
 * state. It records a waiting-time tap event each time such a link is parsed.
 */
package app.deeplink2

import android.net.Uri
import analytics2.AnalyticsTracker
import app.applink2.DeeplinkEvent
import app.journey.routing.JourneyBaseViewState
import applink.AppLinkDestination
import applink.AppLinkViewState

class TosWaitingTimeDeeplinkHandler(
    private val analyticsService: AnalyticsTracker
) : DeepLinkParser() {
    /**
     * A substring match, so /a/tos_waiting_time_x also qualifies.
     */
    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? =
        if (uri.path?.contains("tos_waiting_time") == true) {
            // Tracking happens before the state is built, and only for matching paths.
            trackWaitingTime()
            AppLinkViewState.AppLinkDestinationViewState(AppLinkDestination.HOME, JourneyBaseViewState(null))
        } else {
            null
        }

    fun trackWaitingTime() {
        analyticsService.track(DeeplinkEvent.WaitingTimeTapEvent)
    }
}
