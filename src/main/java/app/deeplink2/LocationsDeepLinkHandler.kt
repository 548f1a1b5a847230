/*
 * Maps "/locations" to the saved places list and "/location/<id>" to editing that place. Other
 * paths, or a null path, give null.
 */
package app.deeplink2

import android.net.Uri
import app.savedplace.AddOrUpdatePlaceViewState
import applink.AppLinkDestination
import applink.AppLinkViewState.AppLinkDestinationViewState

class LocationsDeepLinkHandler : DeepLinkParser() {
    override fun parseLink(uri: Uri): AppLinkDestinationViewState? {
        val path = uri.path ?: return null
        return when {
            path == "/locations" -> AppLinkDestinationViewState(
                destination = AppLinkDestination.LOCATIONS
            )
            // Also matches longer paths such as "/locations/abc", whose segments ["locations",
            // "abc"] yield the id "abc". Any segment count other than two gives null.
            path.startsWith("/location") -> {
                val id = uri.pathSegments?.takeIf { it.size == 2 }?.get(1)
                id?.let {
					AppLinkDestinationViewState(
						destination = AppLinkDestination.LOCATIONS,
						data = AddOrUpdatePlaceViewState(
							locationId = it
						),
					)
				}
            }
            else -> null
        }
    }
}
