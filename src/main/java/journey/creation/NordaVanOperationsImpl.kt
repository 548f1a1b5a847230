/*
 * Keeps the journey being built as an immutable NordaVanUI held by uiResource and replaces it on
 * each call. Most operations pass a copy function to update, which stamps updatedAt, stores the
 * copy and returns it. Per-screen values live in builderScreenStates keyed by TripUiState;
 * withScreenState puts or removes one entry, and updateCheckout edits the checkout entry, starting
 * from a blank Checkout when accountState is null. Four calls, clear, restore, reset and
 * withStops, write through uiResource without update, so none of them stamps a new time here.
 */
package journey.creation

import app.alvalin.TripUiState
import app.domain.geo.HubMeetingPoint
import app.journey.state2.ServiceType
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.estimate.EstimatedVehiclePaymentConfig
import com.cydaza.rider.domain.estimate.GarneVia
import com.cydaza.rider.domain.homeservices.HomeService
import com.cydaza.rider.domain.journey.NordaVanRalnoRio
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.nordaVan.NordaVanUIResource
import com.cydaza.rider.domain.refinements.JourneyRefinement
import com.cydaza.rider.domain.suggestion.SuggestedLocation
import java.util.Date

/**
 * Writes each change into the journey being built in [uiResource] and returns the stored model.
 * Screen values go into the screen state of builderScreenStates that NordaVanUI reads them from.
 */
class NordaVanOperationsImpl(
    private val uiResource: NordaVanUIResource,
) : NordaVanView {

    /**
     * Single write path for most operations: the change sees the current model, and its result is
     * stored before being returned, so the caller and the next read of journeyModel see the same
     * object.
     */
    private fun update(change: (NordaVanUI) -> NordaVanUI): NordaVanUI {
        val updated = change(uiResource.journeyModel).copy(updatedAt = Date())
        uiResource.journeyModel = updated
        return updated
    }

    // The map is copied, so the previous model keeps its own screen states.
    private fun NordaVanUI.withScreenState(key: TripUiState, screenState: CheckoutState?): NordaVanUI =
        copy(builderScreenStates = HashMap(builderScreenStates).apply {
            // Passing null deletes the entry, which is how dismissEstimates and hideRetry clear a
            // screen's state.
            if (screenState == null) remove(key) else put(key, screenState)
        })

    /**
     * The change always receives a Checkout, either accountState or a fresh default one, and its
     * result is stored under the CHECKOUT key, so the first checkout edit creates that entry.
     */
    private fun updateCheckout(change: (CheckoutState.Checkout) -> CheckoutState.Checkout): NordaVanUI =
        update { it.withScreenState(CHECKOUT, change(it.accountState ?: CheckoutState.Checkout())) }

    override fun withSuggestedLocation(location: SuggestedLocation, source: JourneyLocationSource): NordaVanUI =
        update { it.copy(destination = NordaVanUILocation(location = location, source = source)) }

    override fun withStopSource(stop: Stop, source: JourneyLocationSource): NordaVanUI =
        update {
            // An existing destination keeps its location and other fields and only swaps stop and
            // source; with no destination, a new one holding just the stop and source is made.
            it.copy(destination = it.destination?.copy(stop = stop, source = source)
                ?: NordaVanUILocation(stop = stop, source = source))
        }

    /**
     * The confirm-pickup state is only written when estimateState exists; otherwise the model
     * comes back unchanged apart from the updatedAt that update still sets.
     */
    override fun withPickupAndDistance(pickup: Point?, distance: Double): NordaVanUI =
        update { model ->
            model.estimateState?.let { model.withScreenState(CONFIRM_PICKUP, it.copy(pickup = pickup, distance = distance)) }
                ?: model
        }

    /**
     * Removes the whole checkout entry, products and selection included, rather than clearing
     * fields one by one as clearEstimates does.
     */
    override fun dismissEstimates() {
        update { it.withScreenState(CHECKOUT, null) }
    }

    override fun withMapInteraction(mapInteraction: MapInteractionState): NordaVanUI =
        update { it.withScreenState(TripUiState.HomeState, CheckoutState.DestinationSelector(mapInteraction)) }

    /**
     * An existing estimate state keeps its other fields and only takes the new reason; without
     * one, a ConfirmPickup holding just the reason is stored.
     */
    override fun withCancelReason(reason: NordaVanLocationIssue): NordaVanUI =
        update { it.withScreenState(CONFIRM_PICKUP, it.estimateState?.copy(reason = reason) ?: CheckoutState.ConfirmPickup(reason)) }

    /**
     * Resets only the estimate and product fields; regionId, labels, pickup point, charge code,
     * start time, work invoice and navigation source are kept.
     */
    override fun clearEstimates() {
        updateCheckout {
            it.copy(
                productList = emptyList(),
                selectedProduct = null,
                estimationTTLInSeconds = null,
                estimationReceivedAt = null,
                keepEstimationRadio = null,
                estimationFormattedPrice = null,
                estimationPrice = null,
                estimationCurrencyCode = null,
                estimationWithSurge = false,
                estimatedPaymentConfig = null,
                noisyOptimus = false
            )
        }
    }

    override fun withOrigin(origin: NordaVanUILocation): NordaVanUI = update { it.copy(origin = origin) }

    override fun withDestination(destination: NordaVanUILocation): NordaVanUI = update { it.copy(destination = destination) }

    override fun withPickupPoint(point: Point): NordaVanUI = updateCheckout { it.copy(suggestedOrigin = point) }

    override fun hideRetry() {
        update { it.withScreenState(CONFIRM_PRICE, null) }
    }

    override fun withProducts(regionId: String?, products: List<NordaVanUIInfo>): NordaVanUI =
        updateCheckout { it.copy(regionId = regionId, productList = products) }

    override fun clear() {
        // Replaces the model with a default NordaVanUI directly, so nothing is stamped here.
        uiResource.journeyModel = NordaVanUI()
    }

    /**
     * Stores the given model as is, keeping its own updatedAt, unlike withUi which stamps a new
     * time.
     */
    override fun restore(nordaVanUI: NordaVanUI): NordaVanUI {
        uiResource.journeyModel = nordaVanUI
        return nordaVanUI
    }

    override fun reset(): NordaVanUI {
        uiResource.reset()
        return uiResource.journeyModel
    }

    override fun withServiceType(serviceType: ServiceType): NordaVanUI = update { it.copy(serviceType = serviceType) }

    /**
     * The first location is the origin, the last the destination and any others the intermediate
     * stops.
     */
    override fun showLocations(nordaVanUILocations: List<NordaVanUILocation>) {
        // For [A, B, C, D] the origin is A, the stops [B, C] and the destination D; for [A] only
        // the origin is set and the destination becomes null; an empty list clears origin, stops
        // and destination.
        update {
            it.copy(
                origin = nordaVanUILocations.firstOrNull(),
                intermediateStops = if (nordaVanUILocations.size > 2) nordaVanUILocations.drop(1).dropLast(1) else emptyList(),
                destination = if (nordaVanUILocations.size > 1) nordaVanUILocations.last() else null
            )
        }
    }

    /**
     * Every estimate field is set at once, nulls included, so a missing value overwrites the
     * previous one; regionId and productList are left as they were.
     */
    override fun withEstimate(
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
    ): NordaVanUI = updateCheckout {
        it.copy(
            selectedProduct = selectedProduct,
            estimationTTLInSeconds = estimationTTL,
            estimationReceivedAt = estimationReceivedAt,
            keepEstimationRadio = keepEstimationRadio,
            estimationFormattedPrice = estimationFormattedPrice,
            estimationPrice = estimationPrice,
            estimationCurrencyCode = estimationCurrencyCode,
            estimationWithSurge = withSurge,
            estimatedPaymentConfig = estimatedPaymentConfig,
            noisyOptimus = noisyOptimus
        )
    }

    override fun withGooglePayToken(gPayToken: String): NordaVanUI =
        update { it.copy(paymentInfo = NordaVanUIPaymentInfo(GPayToken(gPayToken))) }

    // The screen checkout was opened from.
    override fun withFromState(from: TripUiState): NordaVanUI = updateCheckout { it.copy(navigationSource = from) }

    // The screen the stops editor was opened from.
    override fun withSourceState(source: TripUiState): NordaVanUI =
        update { it.withScreenState(EDIT_JOURNEY, CheckoutState.EditJourney(source)) }

    override fun withRefinements(actions: List<JourneyRefinement>): NordaVanUI = update { it.copy(refinements = actions) }

    override fun withState(state: TripUiState): NordaVanUI = update { it.copy(currentBuilderScreen = state) }

    override fun withHomeService(homeService: HomeService): NordaVanUI = update { it.copy(homeService = homeService) }

    // The meeting point belongs to the pick-up stop.
    override fun withMapPoint(point: HubMeetingPoint?): NordaVanUI =
        update { model -> model.copy(origin = model.origin?.let { it.copy(stop = it.stop?.copy(meetingPoint = point)) }) }

    /**
     * An existing origin keeps its other fields and only swaps its stop; with no origin, a new
     * location holding only the stop is made.
     */
    override fun withStop(stop: Stop): NordaVanUI =
        update { it.copy(origin = it.origin?.copy(stop = stop) ?: NordaVanUILocation(stop = stop)) }

    override fun withLabels(labels: List<GarneVia>): NordaVanUI = updateCheckout { it.copy(labels = labels) }

    override fun withEstimationTimes(estimationTTL: Int?, estimationReceivedAt: Date?): NordaVanUI =
        updateCheckout { it.copy(estimationTTLInSeconds = estimationTTL, estimationReceivedAt = estimationReceivedAt) }

    /**
     * Finds the product by id and passes its groupId as a string to putAuctionPrice; the same
     * checkout object is returned, so the stored state shows the price only through what that call
     * does to checkout. An unknown id leaves the checkout as it was, though it is still written
     * back.
     */
    override fun withProductPrice(productId: String, amountInCents: Long): NordaVanUI =
        updateCheckout { checkout ->
            checkout.productList.firstOrNull { it.id == productId }?.let {
                checkout.putAuctionPrice(it.groupId.toString(), productId, amountInCents)
            }
            checkout
        }

    override fun withErrorReason(reason: NordaVanExpiryReason): NordaVanUI =
        update { it.withScreenState(CONFIRM_PRICE, CheckoutState.ConfirmPrice(reason)) }

    override fun withChargeCode(chargeCode: String): NordaVanUI = updateCheckout { it.copy(chargeCode = chargeCode) }

    /**
     * Reads the model back from uiResource after updateStops, since that call, not update,
     * produces the new model.
     */
    override fun withStops(stops: List<Stop>): NordaVanUI {
        uiResource.updateStops(stops)
        return uiResource.journeyModel
    }

    // The screen the journey creation was entered from.
    override fun withEntrySource(source: TripUiState): NordaVanUI =
        update { it.withScreenState(GALME_TRA, CheckoutState.GalmeTra(source)) }

    /**
     * Swaps in the whole given model, but unlike restore the stored copy gets a new updatedAt.
     */
    override fun withUi(nordaVanUI: NordaVanUI): NordaVanUI = update { nordaVanUI }

    override fun withWorkInvoice(isForWork: Boolean, invoiceId: String): NordaVanUI =
        updateCheckout { it.copy(isForWork = isForWork, invoiceId = invoiceId) }

    /**
     * Only the entry at index takes the new stop and keeps its other fields; an index outside the
     * list changes nothing.
     */
    override fun withStopAt(index: Int, stop: Stop): NordaVanUI =
        update { model ->
            model.copy(intermediateStops = model.intermediateStops.mapIndexed { i, location ->
                if (i == index) location.copy(stop = stop) else location
            })
        }

    override fun withRalnoRio(ralnoRio: NordaVanRalnoRio): NordaVanUI = update { it.copy(ralnoRio = ralnoRio) }

    override fun withStartTime(startAt: Date?): NordaVanUI = updateCheckout { it.copy(startAt = startAt) }

    /**
     * Keys into builderScreenStates for the screens whose state this class writes; the map
     * interaction state uses TripUiState.HomeState directly instead.
     */
    private companion object {
        val CHECKOUT = TripUiState.RhUiState.RhIdleUiState.RhCheckoutState
        val CONFIRM_PRICE = TripUiState.RhUiState.RhIdleUiState.RhConfirmPriceState
        val CONFIRM_PICKUP = TripUiState.RhUiState.RhIdleUiState.RhConfirmPickupState
        val GALME_TRA = TripUiState.RhUiState.RhIdleUiState.RhGalmeTraState
        val EDIT_JOURNEY = TripUiState.RhUiState.RhIdleUiState.RhDravaTecStopsState
    }
}
