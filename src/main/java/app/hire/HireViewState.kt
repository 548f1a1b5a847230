/*
 * Holds one immutable snapshot of hire-screen state. Being a data class, it is changed with copy,
 * and its immutable lists leave earlier snapshots untouched.
 */
package app.hire

import advertisement2.AdvertisementState
import app.carousel.CarouselElement
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import app.journey.ui2.JourneyStopUi
import paymentmethod.PaymentMethodPriceState
import auction.AuctionViewState
import progress.ProgressStatus

/**
 * With the defaults, HireViewState() is a valid initial state: no stops, a single ACTIVE progress
 * step, the loyalty banner hidden and every optional section null.
 */
data class HireViewState(
    val stopsState: ImmutableList<JourneyStopUi> = emptyList<JourneyStopUi>().toPersistentList(),
    val carouselItem: CarouselElement? = null,
    val progressStates: ImmutableList<ProgressStatus> = persistentListOf(ProgressStatus.ACTIVE),
    val showLoyaltyBanner: Boolean = false,
    val paymentMethodPriceState: PaymentMethodPriceState? = null,
    val auctionInfo: AuctionViewState? = null,
    val advertisementState: AdvertisementState? = null
)
