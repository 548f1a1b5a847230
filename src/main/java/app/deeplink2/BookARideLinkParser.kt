/*
 * Builds a ride-booking destination for any path containing "book-a-ride". It reads pickup and
 * dropoff coordinates, product id, promo code and client id from query parameters. The trip state
 * starts at the checkout step, and the vehicle selector destination receives it along with the
 * product id.
 */
package app.deeplink2

import android.net.Uri
import app.journey.routing.CreateJourneyViewState
import app.alvalin.TripUiState
import com.cydaza.rider.applink.parser.url.BookARideURLParserNoDestinationException
import com.cydaza.rider.domain.deviceposition.model.Point
import journey.creation.NordaVanUI
import journey.creation.NordaVanUILocation
import applink.AppLinkDestination
import applink.AppLinkViewState

class BookARideLinkParser : DeepLinkParser() {
    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? =
        when {
            uri.path?.contains("book-a-ride") == true -> {
                val parsedUri = uri
                val pickupLat = parsedUri.getQueryParameter("pickup_latitude")
                val pickupLng = parsedUri.getQueryParameter("pickup_longitude")
                val dropoffLat = parsedUri.getQueryParameter("dropoff_latitude")
                val dropoffLng = parsedUri.getQueryParameter("dropoff_longitude")

                // A side counts as given only when both its latitude and its longitude are
                // present; a lone latitude is ignored.
                val pickupIsCurrent = pickupLat != null && pickupLng != null
                val dropIsCurrent = dropoffLat != null && dropoffLng != null

                val pickupLocation = if (pickupIsCurrent) {
                    NordaVanUILocation(devicePosition = Point(pickupLat!!.toDouble(), pickupLng!!.toDouble(), 0f))
                } else {
                    NordaVanUILocation(currentUserLocation = true)
                }
                // Explicit dropoff coordinates win. With only a pickup, the dropoff becomes the
                // current location; with neither, the exception is thrown. Example:
                // pickup_latitude=1&pickup_longitude=2 alone gives origin (1, 2) and the current
                // location as destination.
                val dropoffLocation = when {
                    dropIsCurrent -> NordaVanUILocation(devicePosition = Point(dropoffLat!!.toDouble(), dropoffLng!!.toDouble(), 0f))
                    pickupIsCurrent -> NordaVanUILocation(currentUserLocation = true)
                    else -> throw BookARideURLParserNoDestinationException()
                }

                val productId = parsedUri.getQueryParameter("deep_link_product_id")
                val promoCode = parsedUri.getQueryParameter("promocode")
                val clientId = parsedUri.getQueryParameter("client_id")
                // client_id goes in as attribution and promocode as the code to claim; both stay
                // null when absent.
                val journeyUi = NordaVanUI(
                    TripUiState.RhUiState.RhIdleUiState.RhCheckoutState,
                    origin = pickupLocation,
                    destination = dropoffLocation,
                    attribution = clientId,
                    promocodeToClaim = promoCode
                )
                val creatJourney = CreateJourneyViewState(
                    nordaVanUI = journeyUi,
                    productId = productId
                )

                AppLinkViewState.AppLinkDestinationViewState(
                    destination = AppLinkDestination.VEHICLE_SELECTOR_ASAP,
                    data = creatJourney
                )
            }
            else -> null
        }
}
