/*
 * Turns the exact path /home into the vehicle selector destination, with a default NordaVanUI and
 * no product. Any other path gives null.
 */
package app.deeplink2

import android.net.Uri
import app.journey.routing.CreateJourneyViewState
import applink.AppLinkDestination
import applink.AppLinkViewState
import journey.creation.NordaVanUI

class HomeDeeplinkHandler : DeepLinkParser() {
    override fun parseLink(uri: Uri): AppLinkViewState? {
        return when {
            // Query parameters are ignored, so /home?x=1 opens the same state as /home.
            uri.path == "/home" -> {
                AppLinkViewState.AppLinkDestinationViewState(
                    AppLinkDestination.VEHICLE_SELECTOR_ASAP,
                    CreateJourneyViewState(
                        NordaVanUI(),
                        productId = null
                    )
                )
            }

            else -> null
        }
    }
}
