/*
 * Builds a checkout journey from price-watcher link parameters. It URL-decodes the whole link and
 * reparses it, then reads the pickup, drop-off and optional intermediate stops as "lat,long"
 * points. An expiry value is also required. If the expiry is non-blank and both end points parse,
 * it records an analytics tap with the group id. It then opens the vehicle selector at checkout
 * with those stops. Otherwise it returns null and sends no event.
 */
package app.deeplink2

import android.net.Uri
import analytics2.AnalyticsTracker
import app.applink2.DeeplinkEvent
import app.journey.routing.CreateJourneyViewState
import app.alvalin.TripUiState.RhUiState.RhIdleUiState
import app.util.isNotNull
import app.util.isNotNullOrBlank
import applink.AppLinkDestination
import applink.AppLinkViewState
import com.cydaza.rider.domain.deviceposition.model.Point
import journey.creation.NordaVanUI
import journey.creation.NordaVanUILocation
import java.net.URLDecoder

/**
 * Example:
 * app://example.com/price-watcher-checkout?first_stop={first_stop_coords}&last_stop={last_stop_coords}&intermediate_stops={intermediate_stops}&price_drop_expiration={price_drop_expiration}&group_id={group_id}
 */
class PriceWatcherCheckoutDeeplinkHandler(
    private val analyticsService: AnalyticsTracker
) : DeepLinkParser() {
    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? {
        // Decoding first makes an encoded link readable: %3F and %3D become a real "?" and "=".
        // Malformed escapes make decode throw, and the untouched uri is used instead.
        val decodedUri = runCatching {
            Uri.parse(URLDecoder.decode(uri.toString(), "utf-8"))
        }.getOrDefault(uri)
        // A substring match, so any path containing price-watcher-checkout is accepted.
        return if (decodedUri.path?.contains("price-watcher-checkout") == true) {
            val groupId = decodedUri.getQueryParameter("group_id")
            val priceDropExpiration = decodedUri.getQueryParameter("price_drop_expiration")
            val pickUp = decodedUri.getQueryParameter("first_stop")?.parsePoint()
                ?.let { NordaVanUILocation(devicePosition = it) }
            val dropOff = decodedUri.getQueryParameter("last_stop")?.parsePoint()
                ?.let { NordaVanUILocation(devicePosition = it) }
            // Example: "1,2|bad|3,4" gives two stops, because unparsable parts are dropped. A
            // missing parameter gives an empty list.
            val waypoints = decodedUri.getQueryParameter("intermediate_stops")
                ?.split("|")
                ?.mapNotNull { it?.parsePoint() }
                ?.map { NordaVanUILocation(devicePosition = it) }
                ?: emptyList()

            // group_id and the intermediate stops are optional; only these three values decide
            // whether a destination is returned.
            if (priceDropExpiration.isNotNullOrBlank()
                && pickUp.isNotNull()
                && dropOff.isNotNull()
            ) {
                // Tracking happens during parsing, before the state is returned; a missing
                // group_id is sent as "".
                trackGroupId(groupId ?: "")
                AppLinkViewState.AppLinkDestinationViewState(
                    AppLinkDestination.VEHICLE_SELECTOR_ASAP,
                    CreateJourneyViewState(
                        nordaVanUI = NordaVanUI(
                            currentBuilderScreen = RhIdleUiState.RhCheckoutState,
                            origin = pickUp,
                            destination = dropOff,
                            intermediateStops = waypoints
                        ),
                        productId = null,
                        priceDropExpirationDatePush = priceDropExpiration
                    )
                )
            } else {
                null
            }
        } else {
            null
        }
    }

    fun String.parsePoint(): Point? {
        // Returns null when a part is not a number or when Point's constructor throws.
        return runCatching {
            Point(split(",").map { it.toDouble() })
        }.getOrNull()
    }

    fun trackGroupId(groupId: String) {
        analyticsService.track(DeeplinkEvent.SmartPriceDropTapEvent(groupId))
    }
}
