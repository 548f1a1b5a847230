/*
 * Turns a "/journey" link into a request to open the vehicle selector with a trip already filled
 * in. parseLink reads a JSON object from the "json" query parameter, then takes the vehicle type
 * id, an optional start time and up to two stops, using parseLocation for each stop. It wraps a
 * placeholder product and the start date in a checkout state and registers that state as the
 * checkout builder screen. The result carries the vehicle type id as its product id.
 */
package app.deeplink2

import android.net.Uri
import app.journey.routing.CreateJourneyViewState
import app.journey.state2.ServiceType
import app.alvalin.TripUiState
import app.util.DateFormatter
import applink.AppLinkDestination
import applink.AppLinkViewState.AppLinkDestinationViewState
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.estimate.EstimatedProduct
import com.cydaza.rider.domain.estimate.EstimatedProductSubtitle
import com.cydaza.rider.domain.estimate.TextWithHighlight
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import journey.creation.CheckoutState
import journey.creation.NordaVanUI
import journey.creation.NordaVanUILocation
import java.util.Date

class JourneyDeepLinkHandler : DeepLinkParser() {
    /**
     * Returns a location only when the element is a JSON object holding a "loc" object. Anything
     * else yields null, so a malformed stop leaves that end of the trip empty.
     */
    private fun parseLocation(jsonElement: JsonElement) =
        if (jsonElement.isJsonObject && jsonElement.asJsonObject.has("loc")) {
            val jsonObject = jsonElement.asJsonObject.get("loc").asJsonObject
            val lat = jsonObject.get("latitude").asDouble
            val lng = jsonObject.get("longitude").asDouble
            NordaVanUILocation(devicePosition = Point(lat, lng, 0f))
        } else null

    override fun parseLink(uri: Uri): AppLinkDestinationViewState? {
        return if (uri.path == "/journey") {
            // A missing "json" parameter ends parsing with null rather than opening an empty
            // journey.
            val json = uri.getQueryParameter("json") ?: return null
            val journeyJsonObject = JsonParser().parse(json).asJsonObject
            val vehicleTypeJsonElement = journeyJsonObject
                .get("vehicle_type") ?: journeyJsonObject["vehicle_type_id"]
            val vehicleTypeId = vehicleTypeJsonElement?.asString ?: return null
            val startAt = journeyJsonObject["start_at"]?.asString
            var startDate: Date? = null
            // start_at is optional and must follow the pattern yyyy-MM-dd HH:mm. Without it,
            // startDate stays null.
            if (startAt != null) {
                startDate = DateFormatter.parse(startAt, "yyyy-MM-dd HH:mm")
            }

            // Placeholder product that only carries the vehicle type and the service type
            val estimatedProduct = EstimatedProduct(
                null, null, false, null, "", null, null, "", 0L, "", null, "", false, null,
                vehicleTypeId, null, "", false, false, null, null, null, System.currentTimeMillis(),
                ServiceType.Standard,
                EstimatedProductSubtitle(TextWithHighlight(null, ""), TextWithHighlight(null, "")),
                null, null, null, null, null, null
            )
            val checkoutState = CheckoutState.Checkout(
                selectedProduct = estimatedProduct,
                startAt = startDate,
            )

            val waypointsJsonObject = journeyJsonObject["stops"].asJsonArray
            var origin: NordaVanUILocation? = null
            var destination: NordaVanUILocation? = null
            // One stop fills only the origin, and two fill the origin then the destination. Any
            // other count leaves both null.
            if (waypointsJsonObject.size() == 1) {
                origin = parseLocation(waypointsJsonObject.asJsonArray.get(0))
            } else if (waypointsJsonObject.size() == 2) {
                origin = parseLocation(waypointsJsonObject.asJsonArray.get(0))
                destination =  parseLocation(waypointsJsonObject.asJsonArray.get(1))
            }

            val quaneVan = NordaVanUI(
                currentBuilderScreen = TripUiState.RhUiState.RhIdleUiState.RhCheckoutState,
                builderScreenStates = hashMapOf(
                    TripUiState.RhUiState.RhIdleUiState.RhCheckoutState to checkoutState
                ),
                origin = origin,
                destination = destination
            )

            AppLinkDestinationViewState(
                destination = AppLinkDestination.VEHICLE_SELECTOR_ASAP,
                data = CreateJourneyViewState(
                    quaneVan,
                    productId = vehicleTypeId,
                )
            )
        } else null
    }
}
