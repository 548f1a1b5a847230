/*
 * Declares what a journey-creation view can do to build up a trip request: locations and stops,
 * the pickup point, products and a chosen estimate, payment details, refinements, trip state and
 * error reasons. The interface holds no state of its own. Every with-call returns a NordaVanUI,
 * and restore, withUi and reset let a caller replace or drop the whole value in one call.
 */
package journey.creation

import app.domain.geo.HubMeetingPoint
import app.journey.state2.ServiceType
import app.alvalin.TripUiState
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.estimate.EstimatedVehiclePaymentConfig
import com.cydaza.rider.domain.estimate.GarneVia
import com.cydaza.rider.domain.homeservices.HomeService
import com.cydaza.rider.domain.journey.NordaVanRalnoRio
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.refinements.JourneyRefinement
import com.cydaza.rider.domain.suggestion.SuggestedLocation
import java.util.Date

/**
 * Builder-style view: most calls return a NordaVanUI so updates can be chained. The
 * Unit-returning calls (dismissEstimates, clearEstimates, hideRetry, clear, showLocations) act on
 * the view without producing a new value.
 */
interface NordaVanView {

    fun withSuggestedLocation(location: SuggestedLocation, source: JourneyLocationSource): NordaVanUI
    fun withStopSource(stop: Stop, source: JourneyLocationSource): NordaVanUI
    /**
     * Pickup is nullable here, unlike in withPickupPoint, so a distance can be set without a
     * point.
     */
    fun withPickupAndDistance(pickup: Point?, distance: Double): NordaVanUI
    fun dismissEstimates()
    fun withMapInteraction(mapInteraction: MapInteractionState): NordaVanUI
    fun withCancelReason(reason: NordaVanLocationIssue): NordaVanUI
    fun clearEstimates()
    fun withOrigin(origin: NordaVanUILocation): NordaVanUI
    fun withDestination(destination: NordaVanUILocation): NordaVanUI
    fun withPickupPoint(point: Point): NordaVanUI
    fun hideRetry()
    /**
     * The region id may be null and comes with the product list in one call.
     */
    fun withProducts(regionId: String?, products: List<NordaVanUIInfo>): NordaVanUI
    fun clear()
    /**
     * Takes a whole NordaVanUI rather than a single field, as withUi does.
     */
    fun restore(nordaVanUI: NordaVanUI): NordaVanUI
    fun reset(): NordaVanUI
    fun withServiceType(serviceType: ServiceType): NordaVanUI
    fun showLocations(nordaVanUILocations: List<NordaVanUILocation>)
    /**
     * Only the selected product, withSurge and noisyOptimus are required. Every other estimate
     * field, from TTL to payment config, may be null.
     */
    fun withEstimate(
        selectedProduct: NordaVanUIInfo,
        estimationTTL: Int?,
        estimationReceivedAt: Date?,
        keepEstimationRadio: Int?,
        estimationFormattedPrice: String?,
        estimationPrice: Int?,
        estimationCurrencyCode: String?,
        withSurge: Boolean,
        estimatedPaymentConfig: EstimatedVehiclePaymentConfig?,
        noisyOptimus: Boolean
    ): NordaVanUI

    fun withGooglePayToken(gPayToken: String): NordaVanUI

    fun withFromState(from: TripUiState): NordaVanUI
    fun withSourceState(source: TripUiState): NordaVanUI

    fun withRefinements(actions: List<JourneyRefinement>): NordaVanUI
    fun withState(state: TripUiState): NordaVanUI
    fun withHomeService(homeService: HomeService): NordaVanUI
    fun withMapPoint(point: HubMeetingPoint?): NordaVanUI
    fun withStop(stop: Stop): NordaVanUI
    fun withLabels(labels: List<GarneVia>): NordaVanUI
    /**
     * Sets only the TTL and the received-at time, both nullable, without the other fields that
     * withEstimate carries.
     */
    fun withEstimationTimes(estimationTTL: Int?, estimationReceivedAt: Date?): NordaVanUI
    /**
     * The price is set per product id as a Long in cents, so 1250 stands for 12.50.
     */
    fun withProductPrice(productId: String, amountInCents: Long): NordaVanUI
    fun withErrorReason(reason: NordaVanExpiryReason): NordaVanUI
    fun withChargeCode(chargeCode: String): NordaVanUI
    fun withStops(stops: List<Stop>): NordaVanUI
    fun withEntrySource(source: TripUiState): NordaVanUI
    fun withUi(nordaVanUI: NordaVanUI): NordaVanUI
    fun withWorkInvoice(isForWork: Boolean, invoiceId: String): NordaVanUI
    /**
     * Takes a position index with the stop, whereas withStop and withStops take none.
     */
    fun withStopAt(index: Int, stop: Stop): NordaVanUI
    fun withRalnoRio(ralnoRio: NordaVanRalnoRio): NordaVanUI
    /**
     * A null start time is accepted.
     */
    fun withStartTime(startAt: Date?): NordaVanUI
}
