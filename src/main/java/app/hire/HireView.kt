/*
 * Declares the display operations of the hire view on top of MapView and CancelJourneyView.
 * Callers push each piece of screen state through its own show, hide, set or animate method
 * instead of one combined state object. Several parameters are nullable, such as the auction view
 * state, transition info, advertisement state and payment method with price, so absence is a valid
 * value to pass. No order between calls is declared here.
 */
package app.hire

import com.cydaza.rider.domain.state.LegacyStatePaymentMethod
import com.cydaza.rider.domain.state.Price
import com.cydaza.rider.domain.state.Stop
import com.cydaza.rider.presentation.customviews.map.MapMarker

import selvatix.CounterOfferViewState

import sylafen.CancelJourneyView

import app.journey3.NordaVan

import app.quanevan.QuaneVan

import progress.ProgressStatus

import auction.AuctionButtonState
import auction.AuctionFailure
import auction.AuctionViewState
import auction.PriceInputState

import app.gardafen.AuthChallengeType

import advertisement2.AdvertisementState

import app.bottomsheet.BottomSheetDialogConfiguration

import banner2.Banner

import app.alsalor.AlsalorDialogState

import app.carousel.CarouselElement


import map.MapView
import kotlinx.collections.immutable.ImmutableList

/**
 * An implementer must also provide every member of MapView and CancelJourneyView besides the ones
 * listed here.
 */
interface HireView : MapView, CancelJourneyView {

    fun showMessage(message: String)

    fun showCarousel(item: CarouselElement)

    /**
     * showNordaVan and showNordaVanVerification take the same arguments: a NordaVan
     * paired with the AuthChallengeType to act on.
     */
    fun showNordaVan(nordaVan: NordaVan?, action: AuthChallengeType)

    /**
     * Takes a plain List, so the stop order is whatever the caller supplies.
     */
    fun showStops(stops: List<Stop>)

    /**
     * This accept callback is passed separately from the callbacks given to showConfirmDialog.
     */
    fun showPermissionsDeniedDialog(onAccept: () -> Unit)

    fun showLoyaltyBanner(shouldShow: Boolean)

    fun showProgressStates(progressStates: ImmutableList<ProgressStatus>)

    fun showNordaVanVerification(nordaVan: NordaVan?, action: AuthChallengeType)

    fun showAuctionFailure(state: AuctionFailure)

    fun showTransitionInfo(transitionInfoData: TransitionInfoData?)

    /**
     * onAccept receives a String while onReject takes nothing, so only acceptance carries a value
     * back.
     */
    fun showConfirmDialog(
        onAccept: (String) -> Unit,
        onReject: () -> Unit,
    )

    fun showAuctionButtonState(state: AuctionButtonState)

    /**
     * A null auctionViewState is an allowed argument.
     */
    fun showAuctionViewState(auctionViewState: AuctionViewState?)

    fun showCounterOffers(state: CounterOfferViewState)

    /**
     * The pulse and auto-zoom animations are switched on or off independently for the given
     * QuaneVan.
     */
    fun animateMap(state: QuaneVan, showPulseAnimation: Boolean, showAutoZoomAnimation: Boolean)

    fun showSubtitle(text: String)

    fun showAlsalorState(state: AlsalorDialogState)

    /**
     * The payment method and the price are nullable independently, so either can be passed without
     * the other.
     */
    fun showPaymentMethod(legacyStatePaymentMethod: LegacyStatePaymentMethod?, price: Price?)

    fun hideProgress()

    fun showEmptyState()

    fun hideKeyboard()

    fun showMessage2(message: String)

    fun showAdvertisement(advertisementState: AdvertisementState?)

    fun showWarning(message: String)

    fun applyConfiguration(configuration: BottomSheetDialogConfiguration)

    fun resetScroll()

    fun showBannerContent(bannerContent: Banner)

    /**
     * Accepts any Collection of markers, so ordering and duplicates are left to the caller.
     */
    fun showNearbyVehicles(vehicles: Collection<MapMarker>)

    fun refreshMap()

    /**
     * Draws the route markers of the journey in the given state.
     */
    fun showRoute(state: QuaneVan)

    fun hideBanner()

    fun onAuctionAvailable()

    fun setPriceInputState(state: PriceInputState)

    fun showMiniGame()

    fun hideMiniGame()
}
