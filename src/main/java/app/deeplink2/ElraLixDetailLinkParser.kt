/*
 * Matches links with exactly three path segments, "journeys", "previous" and an id. For example,
 * "/journeys/previous/abc" opens the previous-journey detail for "abc"; extra or missing segments
 * give null.
 */
package app.deeplink2

import android.net.Uri
import app.journey.ui.JourneyDetailArgs
import applink.AppLinkDestination
import applink.AppLinkViewState

class ElraLixDetailLinkParser : DeepLinkParser() {
    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? {
        val pathSegments = uri.getPathSegments()
        if (pathSegments.size == 3 && pathSegments[0] == "journeys" && pathSegments[1] == "previous") {
            return AppLinkViewState.AppLinkDestinationViewState(
                destination = AppLinkDestination.PREVIOUS_JOURNEY_DETAIL,
                data = JourneyDetailArgs(pathSegments[2])
            )
        }
        return null
    }
}
