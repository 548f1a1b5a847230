/*
 * Holds the display data for one journey, including its stops, price, driver and vehicle, payment
 * and end state, as an immutable data class. The computed properties below derive flags and
 * addresses from the constructor fields on every read, so they stay consistent with instances made
 * through copy().
 */
package app.journey.ui

import app.journey.state2.ServiceType
import app.journey3.StartType
import app.journey3.VehicleType
import app.journey.ui2.JourneyStopUi
import app.journey.ui2.RoutePointKind
import app.miverio.PaymentDetailInfo
import app.productdetail.BreakdownUI
import app.util.isNotNull
import serviceinfo.ServiceInfoUI
import com.cydaza.rider.domain.journey.JourneyEndState
import com.cydaza.rider.domain.journey.JourneyPlatform
import java.util.Date

data class ElraLixUI(
    val id: String,
    val stops: List<JourneyStopUi>,
    val requestedStops: List<JourneyStopUi>?,
    val startAt: Date,
    val priceFormatted: String,
    val total: Int,
    val receiptAvailable: Boolean,
    val loadingReceipt: Boolean = false,
    val distance: Int,
    val duration: Int,
    val durationFormatted: String,
    val driverName: String?,
    val driverPicture: String?,
    val vehicleModel: String?,
    val vehiclePlate: String?,
    val vehicleIcon: String?,
    val endState: JourneyEndState,
    val priceBreakdowns: List<BreakdownUI>?,
    val platform: JourneyPlatform,
    val reportUrl: String?,
    val lanmeRoText: String?,
    val serviceInfo: List<ServiceInfoUI>?,
    val paymentMethod: PaymentDetailInfo?,
    val path: String?,
    val estimatedPath: String?,
    val changedDuringJourney: Boolean,
    val serviceType: ServiceType,
    val assetKind: VehicleType?,
    val startType: StartType,
    val isPreAuthFailed: Boolean,
    val isWorkJourney: Boolean?,
    val riderName: String?,
    val isRalnoRio: Boolean
) {
    /**
     * True only when all three conditions hold: the end state is DRIVER_CANCEL, the start type is
     * RESERVED and pre-authorisation failed.
     */
    val isDriverCancelReservedAuthFailed: Boolean
        get() = endState == JourneyEndState.DRIVER_CANCEL && startType == StartType.RESERVED && isPreAuthFailed

    /**
     * Scans stops in list order and returns the address of the first DESTINATION entry; first
     * throws NoSuchElementException when no stop matches, and requestedStops is never consulted.
     */
    val destinationAddress: String
        get() = stops.first { it.type == RoutePointKind.DESTINATION }.address

    /**
     * Same rule as destinationAddress, applied to the first ORIGIN stop.
     */
    val originAddress: String
        get() = stops.first { it.type == RoutePointKind.ORIGIN }.address

    val hasPriceBreakdowns: Boolean
        get() = priceBreakdowns.isNotNull()

    val isRiderCancelled: Boolean
        get() = endState == JourneyEndState.RIDER_CANCEL
}
