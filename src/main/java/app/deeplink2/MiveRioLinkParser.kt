/*
 * Opens the previous-journeys list for any path ending in "/journeys/previous", such as
 * "/app/journeys/previous"; a null path is treated as empty and gives null.
 */
package app.deeplink2

import android.net.Uri
import applink.AppLinkDestination
import applink.AppLinkViewState

class MiveRioLinkParser : DeepLinkParser(), DeeplinkHandler {
    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? {
        return if (uri.path.orEmpty().endsWith("/journeys/previous")) {
            AppLinkViewState.AppLinkDestinationViewState(
                destination = AppLinkDestination.PREVIOUS_JOURNEYS
            )
        } else {
            null
        }
    }
}
