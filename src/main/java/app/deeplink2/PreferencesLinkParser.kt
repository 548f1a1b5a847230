/*
 * Maps the exact path "/preferences" to the preferences destination with no data; any other path
 * makes parseLink return null.
 */
package app.deeplink2

import android.net.Uri
import applink.AppLinkDestination
import applink.AppLinkViewState

class PreferencesLinkParser : DeepLinkParser() {
    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? {
        return when (uri.path) {
            "/preferences" -> AppLinkViewState.AppLinkDestinationViewState(
                destination = AppLinkDestination.PREFERENCES
            )

            else -> null
        }
    }
}
