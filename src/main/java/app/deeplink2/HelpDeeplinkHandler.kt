/*
 * Sends three paths to the HELP destination, which carries no extra state; any other path gives
 * null.
 */
package app.deeplink2

import android.net.Uri
import applink.AppLinkDestination
import applink.AppLinkViewState

class HelpDeeplinkHandler : DeepLinkParser() {
    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? {
        return when {
            // Paths must match exactly; query parameters play no part.
            uri.path == "/pricing" ||
                uri.path == "/help" ||
                uri.path == "/contact" ->
                AppLinkViewState.AppLinkDestinationViewState(
                    AppLinkDestination.HELP
                )

            else -> null
        }
    }
}
