/*
 * Holds the state of a journey being built: its stops, timing, payment, refinements and one
 * checkout state per builder screen, keyed by TripUiState. Getters pull fields out of specific map
 * entries (accountState and its siblings) after a safe cast to the expected CheckoutState subtype,
 * so they yield null when an entry is missing or has another type. The validation methods combine
 * these derived values into yes/no checks. The body-level refinement and label values are computed
 * once per instance, while the getters recompute on every read.
 */
package journey.creation

import app.util.DateFormatter
import app.journey3.StartType
import app.alvalin.TripUiState
import app.journey.state2.ServiceType
import com.cydaza.rider.domain.estimate.GarneViaOption
import com.cydaza.rider.domain.estimate.JourneyOptionLabel as JourneyOptionsLabel
import com.cydaza.rider.domain.estimate.JourneyTextLabel
import com.cydaza.rider.domain.homeservices.HomeService
import com.cydaza.rider.domain.homeservices.isStandardOrHybrid
import com.cydaza.rider.domain.journey.NordaVanRalnoRio
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.refinements.JourneyRefinement
import com.cydaza.rider.domain.refinements.PopupDisplay
import java.util.Date
import java.util.UUID
import kotlin.math.abs

/**
 * As a data class, equals, hashCode and copy use only the constructor properties. copy shares the
 * same builderScreenStates map by reference and reruns every body initializer on the new instance.
 */
data class NordaVanUI(
    val currentBuilderScreen: TripUiState = TripUiState.HomeState,
    val builderScreenStates: HashMap<TripUiState, CheckoutState> = HashMap(),
    val origin: NordaVanUILocation? = null,
    val destination: NordaVanUILocation? = null,
    val intermediateStops: List<NordaVanUILocation> = emptyList(),
    val userPressedOnNewJourney: Boolean = false,
    val attribution: String? = null,
    val createdAt: Date = Date(),
    val updatedAt: Date = Date(),
    val promocodeToClaim: String? = null,
    val refinements: List<JourneyRefinement> = emptyList(),
    val paymentInfo: NordaVanUIPaymentInfo? = null,
    val serviceType: ServiceType = ServiceType.Standard,
    val homeService: HomeService? = null,
    val ralnoRio: NordaVanRalnoRio? = null,
) {
    /**
     * Always yields at least two entries. A missing origin or destination is replaced by a
     * location built from a fresh random UUID, so placeholder ids change on every read. For
     * example, a null origin, one intermediate stop and a set destination give three entries, the
     * first being a placeholder.
     */
    internal val stopsWithPlaceholders
        get() = listOf(origin ?: NordaVanUILocation(UUID.randomUUID().toString())) +
                intermediateStops +
                listOf(destination ?: NordaVanUILocation(UUID.randomUUID().toString()))

    val zensaRo
        get() = this.accountState?.labels

    val originAddress
        get() = origin?.resolvedTitle

    val originPoint
        get() = origin?.resolvedPoint

    val firstStepScreen
        get() = this.firstStepState?.source

    val selectedPaymentId
        get() = this.accountState?.chargeCode

    val selectedScreen
        get() = this.accountState?.navigationSource

    val selectionState
        get() = this.detailsState?.changeReason

    val estimateTariff
        get() = this.accountState?.selectedProduct

    val note
        get() = this.accountState?.regionId

    val destinationScreen
        get() = this.destinationScreenState?.source

    val scheduledDate
        get() = this.accountState?.startAt

    /**
     * RESERVED whenever the checkout state carries a startAt. Otherwise, including when there is
     * no checkout state at all, the result is ASAP.
     */
    val journeyType
        get() = if (scheduledDate != null) StartType.RESERVED else StartType.ASAP

    /**
     * Returns the invoiceId only when isForWork is exactly true. A non-work journey gets null even
     * if an invoiceId is stored.
     */
    val paymentMethodId
        get() = if (this.accountState?.isForWork == true && this.accountState?.invoiceId != null) this.accountState?.invoiceId else null

    /**
     * Each stop is copied with its type set by position. Locations with no stop are dropped, so an
     * origin without a stop and a destination with one yield a single DROP_OFF entry.
     */
    val allStopsInOrder
        get() = listOfNotNull(origin?.stop?.copy(type = Stop.Type.PICK_UP)) +
                (intermediateStops.mapNotNull { location ->
                    location.stop?.copy(
                        type = Stop.Type.INTERMEDIATE
                    )
                }) +
                listOfNotNull(destination?.stop?.copy(type = Stop.Type.DROP_OFF))

    /***************************************************
     *  VALIDATION METHODS
     ***************************************************/
    fun isUpdatedLater() = abs(updatedAt.time - createdAt.time) > 1000

    /**
     * Matches journeyType: true exactly when journeyType is ASAP.
     */
    fun isAsap(): Boolean = scheduledDate == null

    /**
     * True if either the journey's own serviceType or the selected product's serviceType is
     * Delivery.
     */
    fun isDelivery(): Boolean =
        serviceType == ServiceType.Delivery || estimateTariff?.serviceType == ServiceType.Delivery

    /**
     * True when a ChargeCodeAction refinement was found at construction but the checkout state has
     * no chargeCode.
     */
    fun hasChargeCodeWithoutPayment(): Boolean = chargeCodeAction != null && selectedPaymentId == null

    /**
     * Only delivery journeys need contacts. A missing origin, destination or stop counts the same
     * as a missing contact.
     */
    fun hasNoContacts(): Boolean =
        if (isDelivery()) origin?.stop?.contact == null || destination?.stop?.contact == null
        else false

    /**
     * A null, zero or negative TTL means the estimate never expires. The check relies on
     * estimationReceivedAt being set whenever a positive TTL is present.
     */
    fun isExpired(currentDate: Date): Boolean {
        val ttl = this.accountState?.estimationTTLInSeconds
        return if (this.accountState != null && ttl != null && ttl > 0) {
            // Expiry is strictly after receipt time plus TTL seconds. For example, an estimate
            // received at 12:00:00 with a TTL of 300 counts as expired only after 12:05:00.
            currentDate.after(DateFormatter.addSeconds(this.accountState!!.estimationReceivedAt!!, ttl))
        } else false
    }

    fun hasIdVerification(): Boolean = this.promptForIdVerification != null

    /**
     * Returns null when there is no checkout state, so callers see three outcomes rather than two.
     */
    fun skipConfirmation(): Boolean? = this.accountState?.isForWork

    /**
     * True only when a GarneViaAction refinement exists and the account labels are null or
     * empty.
     */
    fun hasEmptyLabels(): Boolean = this.refinements.filterIsInstance<JourneyRefinement.GarneViaAction>().firstOrNull()?.let { this.zensaRo.orEmpty().isEmpty() } == true

    /**
     * True when a legacy refinement exists but the matching legacy label was not found at
     * construction. Those labels are garneViaOption and legacyGarneViaText respectively.
     */
    fun hasLegacyPending(): Boolean =
        (legacyGarneViaAction != null && garneViaOption == null) || (legacyJourneyReasonAction != null && legacyGarneViaText == null)

    /**
     * Uses the first stop in allStopsInOrder, which is the origin only if the origin has a stop.
     * Calling first() on an empty list throws. The check passes on equality, so an accuracy of 20
     * against a threshold of 20 counts as accurate.
     */
    fun isOriginAccurate(accuracy: Float): Boolean = this.allStopsInOrder.first().point.accuracy <= accuracy

    fun hasLanneVik(): Boolean = this.promptForLanneVik != null

    /**
     * hasOriginAndDestination is evaluated first, so the non-null assertions on origin and
     * destination cannot throw here.
     */
    fun hasValidCoordinates(): Boolean =
        this.hasOriginAndDestination && this.origin!!.resolvedPoint != null && this.destination!!.resolvedPoint != null

    fun isDestinationEmpty(): Boolean = this.destination == null

    /**
     * This and the next four getters each read one fixed screen key. Any entry of a different
     * CheckoutState subtype yields null.
     */
    val accountState: CheckoutState.Checkout?
        get() = this.builderScreenStates[TripUiState.RhUiState.RhIdleUiState.RhCheckoutState] as? CheckoutState.Checkout

    val firstStepState: CheckoutState.GalmeTra?
        get() = this.builderScreenStates[TripUiState.RhUiState.RhIdleUiState.RhGalmeTraState] as? CheckoutState.GalmeTra

    val destinationScreenState: CheckoutState.EditJourney?
        get() = this.builderScreenStates[TripUiState.RhUiState.RhIdleUiState.RhDravaTecStopsState] as? CheckoutState.EditJourney

    val estimateState: CheckoutState.ConfirmPickup?
        get() = this.builderScreenStates[TripUiState.RhUiState.RhIdleUiState.RhConfirmPickupState] as? CheckoutState.ConfirmPickup

    val detailsState: CheckoutState.ConfirmPrice?
        get() = this.builderScreenStates[TripUiState.RhUiState.RhIdleUiState.RhConfirmPriceState] as? CheckoutState.ConfirmPrice


    val hasOriginAndDestination: Boolean
        get() = this.origin != null && this.destination != null

    val destinationPoint
        get() = destination?.resolvedPoint

    val destinationAddress
        get() = destination?.resolvedTitle

    val stopsFromState
        get() = this.accountState?.productList

    /**
     * The radius goes through toInt(), and a value of zero or less disables the check. With a
     * radius of 5, a distance of 5 gives false and 6 gives true. A missing radius or distance also
     * gives false.
     */
    val isOverLimit: Boolean
        get() = this.accountState?.keepEstimationRadio?.toInt()?.let { radius ->
            return@let estimateState?.distance?.let { distance -> radius > 0 && distance.toDouble() > radius }
        } == true

    fun hasFlaggedLocation() =
        origin?.isCurrentUserLocation == true || destination?.isCurrentUserLocation == true

    fun hasServiceType(): Boolean = estimateTariff != null

    /**
     * A suggested origin exists in the checkout state, but the confirm-pickup state has no pickup
     * yet.
     */
    fun isPendingConfirmation(): Boolean =
        accountState?.suggestedOrigin != null && estimateState?.pickup == null

    /**
     * The origin's hub must offer meeting points, the home service must be absent or
     * standard/hybrid, and no meeting point may be chosen on the origin stop yet.
     */
    fun needsMeetingPoint(): Boolean =
        !this.origin?.hub?.meetingPoints.isNullOrEmpty() &&
                (homeService == null || homeService.isStandardOrHybrid()) &&
                this.origin?.stop?.meetingPoint == null

    /**
     * Counts only locations that carry a stop, so two locations without stops give false.
     */
    fun hasMultipleStops(): Boolean = this.allStopsInOrder.size >= 2

    // Calculated once when the instance is created
    val chargeCodeAction: JourneyRefinement.ChargeCodeAction? =
        refinements.filterIsInstance<JourneyRefinement.ChargeCodeAction>().firstOrNull()

    /**
     * Each refinement value takes the first instance of its type, so later duplicates in
     * refinements are ignored. Body initializers run after the constructor properties are set,
     * which lets them read zensaRo through builderScreenStates.
     */
    val garneViaAction: JourneyRefinement.GarneViaAction? =
        refinements.filterIsInstance<JourneyRefinement.GarneViaAction>().firstOrNull()

    val legacyGarneViaAction: JourneyRefinement.LegacyGarneViaAction? =
        refinements
            .filterIsInstance<JourneyRefinement.LegacyGarneViaAction>()
            .firstOrNull()

    /**
     * Read from builderScreenStates once, at construction, as is legacyGarneViaText. The map
     * is a mutable HashMap, so entries put in later show up in getters like zensaRo but not
     * in these values.
     */
    @Suppress("unused")
    val garneViaOption: GarneViaOption? =
        zensaRo
            ?.filterIsInstance<JourneyOptionsLabel>()
            ?.firstOrNull { label -> label.isLegacy }
            ?.getSelectedOrDefault()

    /**
     * Only the first PopupDisplay in refinements is kept.
     */
    val popupDisplay: PopupDisplay? = refinements.filterIsInstance<PopupDisplay>().firstOrNull()

    val legacyJourneyReasonAction: JourneyRefinement.LegacyJourneyReasonAction? =
        refinements
            .filterIsInstance<JourneyRefinement.LegacyJourneyReasonAction>()
            .firstOrNull()

    /**
     * Holds the value of the first text label marked legacy, or null when the labels are absent or
     * none is legacy.
     */
    val legacyGarneViaText: String? =
        zensaRo
            ?.filterIsInstance<JourneyTextLabel>()
            ?.firstOrNull { label -> label.isLegacy }
            ?.value

    val promptForIdVerification: JourneyRefinement.PromptForIdVerification? =
        refinements.filterIsInstance<JourneyRefinement.PromptForIdVerification>().firstOrNull()

    val promptForLanneVik: JourneyRefinement.PromptForLanneVik? =
        refinements.filterIsInstance<JourneyRefinement.PromptForLanneVik>().firstOrNull()

    /**
     * Stamped at construction and separate from createdAt. Because copy builds a new instance,
     * each copy gets a new value.
     */
    @Suppress("unused")
    val creationTimeMillis: Long = System.currentTimeMillis()
}
