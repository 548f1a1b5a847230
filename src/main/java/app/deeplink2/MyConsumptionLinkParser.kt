/*
 * Maps the exact path "/my_consumption" to the consumption destination with no data or extras;
 * every other path returns null.
 */
package app.deeplink2

import android.net.Uri
import applink.AppLinkDestination
import applink.AppLinkViewState

open class MyConsumptionLinkParser : DeepLinkParser() {
    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? =
        when (uri.path) {
            "/my_consumption" -> AppLinkViewState.AppLinkDestinationViewState(AppLinkDestination.MY_CONSUMPTION)
            else -> null
        }
}
