/*
 * Backs the error screen. It reports the screen view to analytics and turns a support request into
 * a Url2 event that the route forwards to its caller. The code here never changes its initial
 * Sentinel state.
 */
package app.workprofile.error

import app.mvi.BaseViewModel2
import app.workprofile.injector.WorkProfileEvent
import analytics2.AnalyticsTracker
import app.destination.Destination
import app.destination.Sentinel
import app.help2.DestinationUrlBuilder
import app.help2.Destination as HelpInAppSource

class WorkProfileErrorViewModel(
    private val getHelpInAppUrl: DestinationUrlBuilder,
    private val analyticsService: AnalyticsTracker,
) : BaseViewModel2<Sentinel, Destination>(Sentinel()) {

    fun trackScreenView() {
        analyticsService.track(WorkProfileEvent.CreationErrorViewEvent)
    }

    fun openInAppHelp() {
        // The help URL is always built for the AccountManagement source.
        val url = getHelpInAppUrl.buildUrl(HelpInAppSource.AccountManagement)
        emitEvent(Destination.Url2(url))
    }
}
