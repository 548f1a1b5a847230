/*
 * Reads a drop-off point from a Uri whose host is maps.google.com, or whose scheme is geo. It then
 * opens the vehicle selector at checkout, going from the rider's current location to that point.
 * The Uri is handled directly through handle rather than through DeepLinkParser. Any parsing error
 * is logged and gives null.
 */
package app.deeplink2

import android.net.Uri
import app.journey.routing.CreateJourneyViewState
import app.alvalin.TripUiState.RhUiState.RhIdleUiState
import applink.AppLinkDestination
import applink.AppLinkViewState
import com.cydaza.rider.domain.deviceposition.model.Point
import journey.creation.NordaVanUI
import journey.creation.NordaVanUILocation
import logging3.loggerOf

/**
 * Opens the vehicle selector with the drop-off taken from a maps.google.com link (`q` parameter)
 * or from a geo: URI.
 */
class MapsLocationDeeplinkHandler : DeeplinkHandler {
    /**
     * Origin is the current user location; the screen starts at RhCheckoutState with no product
     * chosen.
     */
    fun createDestination(dropOffLocation: NordaVanUILocation): AppLinkViewState.AppLinkDestinationViewState =
        AppLinkViewState.AppLinkDestinationViewState(
            AppLinkDestination.VEHICLE_SELECTOR_ASAP,
            CreateJourneyViewState(
                nordaVanUI = NordaVanUI(
                    currentBuilderScreen = RhIdleUiState.RhCheckoutState,
                    origin = NordaVanUILocation(currentUserLocation = true),
                    destination = dropOffLocation
                ),
                productId = null
            )
        )

    override fun handle(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? {
        // The host is checked before the scheme, so a Uri matching neither gives a null location
        // and null.
        val isGoogleMaps = uri.host == "maps.google.com"
        val isGeo = uri.scheme == "geo"
        try {
            val dropOffLocation = when {
                isGoogleMaps -> parseCoordinates(uri.getQueryParameter("q"))
                isGeo -> parseQuery(uri.query)
                else -> null
            }
            if (dropOffLocation != null) {
                return createDestination(dropOffLocation)
            }
        } catch (e: Exception) {
            loggerOf(this).error(e, "Error parsing this URL $uri")
        }
        return null
    }

    fun parseQuery(query: String?): NordaVanUILocation? {
        // Takes the text after the first "q=", or the whole query if it has none; a null query
        // gives null.
        return parseCoordinates(query?.substringAfter("q="))
    }

    fun parseCoordinates(latLong: String?): NordaVanUILocation? {
        return latLong?.let {
            // Every comma-separated part must parse as a Double. The list is handed to Point as it
            // is, with accuracy fixed at 0.
            val coordinates = it.split(",").map { elem -> elem.toDouble() }
            NordaVanUILocation(devicePosition = Point(coordinates, accuracy = 0f))
        }
    }

    companion object
}
