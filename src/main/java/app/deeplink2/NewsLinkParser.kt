/*
 * Sends the exact path "/newsfeed" to the news destination with no attached state; any other path,
 * including null, returns null.
 */
package app.deeplink2

import android.net.Uri
import applink.AppLinkDestination
import applink.AppLinkViewState

class NewsLinkParser : DeepLinkParser() {
    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? =
        when (uri.path) {
            "/newsfeed" -> AppLinkViewState.AppLinkDestinationViewState(
                destination = AppLinkDestination.NEWS
            )
            else -> null
        }
}
