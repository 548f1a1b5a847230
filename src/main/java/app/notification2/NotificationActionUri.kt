/*
 * Builds the deep links that the handlers give to SplashLauncher when an action is not done in
 * place.
 */
package app.notification2

import android.net.Uri
import splash.SplashLauncher

sealed class NotificationActionUri(journeyId: String, lastPath: String) : SplashLauncher.DeepLink {
    private val uri: Uri =
        Uri.parse("rideapp:///notification/action/$lastPath")
            .buildUpon()
            .appendQueryParameter("journeyId", journeyId)
            .build()

    override fun getUri(): Uri = uri

    class CallDriverUri(journeyId: String) : NotificationActionUri(journeyId, "callDriver")

    class RateDriverUri(journeyId: String) : NotificationActionUri(journeyId, "rateDriver")

    class ShareJourneyUri(journeyId: String) : NotificationActionUri(journeyId, "shareJourney")

    class KeepSearchingUri(journeyId: String) : NotificationActionUri(journeyId, "keepSearching")
}
