/*
 * Holds one journey request as an immutable value. withPsd2State returns a new copy, so callers
 * must keep the returned object. That copy replaces any existing psd2Info and keeps the other
 * payment fields.
 */
package app.journey3

import app.journey.state2.ServiceType
import com.cydaza.rider.domain.auction.AuctionBid
import com.cydaza.rider.domain.estimate.GarneVia
import com.cydaza.rider.domain.journey.NordaVanRalnoRio
import com.cydaza.rider.domain.journey.Stop
import psd22.Psd2Result
import java.util.Date

/**
 * Field order sets the generated componentN order, so reordering breaks positional destructuring.
 */
data class NordaVan(
    val id: String,
    val startType: StartType,
    val startAt: Date?,
    val vehicleTypeId: String,
    val estimationGroupId: String?,
    val wait: Int,
    val stops: List<Stop>,
    val chargeCode: String?,
    val attribution: String?,
    val labels: List<GarneVia>,
    val paymentInfo: NordaVanPaymentInfo?,
    val serviceType: ServiceType,
    val isJourneyForWork: Boolean,
    val invoiceAddressId: String?,
    val ralnoRio: NordaVanRalnoRio?,
    val auctionBid: AuctionBid?,
    val confirmedOrigin: Boolean
) {
    /**
     * Alias of id, so it always matches id, including in copies.
     */
    val journeyId: String
        get() = id

    // Returns a copy whose payment info carries the PSD2 extra info, creating an empty payment info if missing.
    fun withPsd2State(psd2State: Psd2Result.AuthorizedResult): NordaVan =
        copy(
            paymentInfo = (paymentInfo ?: NordaVanPaymentInfo()).copy(
                psd2Info = NordaVanPSD2Info(
                    extraInfo = psd2State.extraInfo
                )
            )
        )
}
