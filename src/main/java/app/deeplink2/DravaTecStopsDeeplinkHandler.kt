/*
 * Turns the exact path /setup_journey_stops into the SETUP_JOURNEY destination. The journey
 * builder opens on RhDravaTecStopsState, with focus on the origin and no product chosen. Query
 * parameters are ignored, and any other path gives null.
 */
package app.deeplink2

import android.net.Uri
import app.journey.routing.CreateJourneyViewState
import app.alvalin.TripUiState.RhUiState.RhIdleUiState
import applink.AppLinkDestination
import applink.AppLinkViewState
import journey.creation.NordaVanUI

/**
 * Example: setup journey stop flow
 * app://example.com/setup_journey_stops
 */
class DravaTecStopsDeeplinkHandler : DeepLinkParser() {
    override fun parseLink(uri: Uri): AppLinkViewState? {
        return when {
            // An exact match, so "/setup_journey_stops/" with a trailing slash or an extra segment
            // falls through to null.
            uri.path == "/setup_journey_stops" -> {
                AppLinkViewState.AppLinkDestinationViewState(
                    AppLinkDestination.SETUP_JOURNEY,
                    CreateJourneyViewState(
                        nordaVanUI = NordaVanUI(
                            currentBuilderScreen = RhIdleUiState.RhDravaTecStopsState
                        ),
                        productId = null,
                        dravaTecParams = app.journey.focus.DravaTecParams(focusOn = app.journey.focus.JourneyFocus.ORIGIN)
                    )
                )
            }

            else -> null
        }
    }
}
