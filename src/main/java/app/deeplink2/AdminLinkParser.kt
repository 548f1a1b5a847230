/*
 * Maps a normalized link whose path is exactly "/admin" to the admin destination with no data; any
 * other path, including a null one, returns null.
 */
package app.deeplink2

import android.net.Uri
import applink.AppLinkDestination
import applink.AppLinkViewState

open class AdminLinkParser : DeepLinkParser() {
    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? =
        when (uri.path) {
            "/admin" -> AppLinkViewState.AppLinkDestinationViewState(
                destination = AppLinkDestination.ADMIN
            )
            else -> null
        }
}
