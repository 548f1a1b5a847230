package app.hire2

import ads.banner.BannerAdState
import advertisement2.AdvertisementState
import app.carousel.CarouselElement
import app.collections.immutable.toImmutableMap
import app.design.buttons.OverlayController
import app.hire.carousel.CarouselItemFactory
import coroutines2.e1_2
import sylafen.CancelJourneyEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import logging3.loggerOf

class HireViewModel {
    private suspend fun fetchCallData() {
        // nextItem runs on the context from e1_2.a(); showing the element resumes on the caller's
        // context.
        val element = withContext(e1_2.a()) { carouselState.nextItem() }
        showCarouselElement(element)
    }

    private suspend fun callAction(): CarouselElement? {
        // The authenticating item is added before nextItem is read, so it is already in the
        // carousel when the next item is taken.
        carouselState.addItem(CarouselItemFactory.authenticatingItem(resourcesProviderOf()))
        return carouselState.nextItem()
    }

    private suspend fun saveCarouselItems(items: List<CarouselElement>) {
        carouselState.setItems(items)
    }

    private suspend fun countCarouselItems(): Int {
        return carouselState.itemCount()
    }

    private suspend fun nextCarouselItem(): CarouselElement? {
        return carouselState.nextItem()
    }

    private suspend fun toggleLoading(
        overlayController: OverlayController
    ) {
        // Map visibility stays locked while the overlay and auction state change, and is released
        // only after the state update.
        mapVisibility.lock()
        overlayController.hide()
        updateAuctionUi { resetLoadingState() }
        mapVisibility.unlock()
    }

    private suspend fun delayedLoading(
        overlayController: OverlayController,
        delayMillis: Long,
    ) {
        mapVisibility.lock()
        // The delay is written to state before the overlay is shown.
        updateAuctionUi { withDelay(delayMillis) }
        overlayController.show()
        updateAuctionUi { clearLoadingState() }
        mapVisibility.unlock()
    }


    /**
     * Only closes auction details; every other field keeps its value.
     */
    private fun AuctionState.resetLoadingState(): AuctionState = copy(
        isOpenAuctionDetails = false
    )

    /**
     * Progress starts at the full delay, so a delay of 3000 sets both fields to 3000.
     */
    private fun AuctionState.withDelay(loadingDelay: Long): AuctionState = copy(
        loadingProgress = loadingDelay,
        loadingDelay = loadingDelay
    )

    private fun AuctionState.clearLoadingState(): AuctionState = copy(
        isOpenAuctionDetails = false
    )

    /**
     * Maps banner states to the view; updates are dropped while no view is attached.
     */
    inner class CallStateCollector : FlowCollector<BannerAdState> {
        override suspend fun emit(value: BannerAdState) {
            collectState(value)
        }

        private fun collectState(callState: BannerAdState) {
            when (callState) {
                is BannerAdState.UpdateAdvertisement -> {
                    showAdBanner(callState.adBanner)
                    view?.showAdvertisement(
                        AdvertisementState.MediaAdvertisement(callState.adBanner)
                    )
                }
                is BannerAdState.AdmobBannerView -> {
                    // An AdMob banner replaces any stored media banner, so the stored banner is
                    // cleared.
                    showAdBanner(null)
                    view?.showAdvertisement(
                        AdvertisementState.AdmobBanner(
                            callState.adUnitId,
                            callState.segmentationValues.toImmutableMap()
                        )
                    )
                }
                else -> {
                    // Any other state clears both the stored banner and the shown advertisement.
                    showAdBanner(null)
                    view?.showAdvertisement(null)
                }
            }
        }
    }


    inner class ContactDriverEventCollector(
        private val scope: CoroutineScope
    ) : FlowCollector<CancelJourneyEvent> {

        override suspend fun emit(value: CancelJourneyEvent) {
            handleEvent(value)
        }

        private fun handleEvent(event: CancelJourneyEvent) {
            when (event) {
                is CancelJourneyEvent.SetCancelInProgress ->
                    view?.setCancelInProgress(event.inProgress)
                is CancelJourneyEvent.ShowCancelConfirmationFullDialog ->
                    view?.showConfirmationDialog(event.cancelJourneyBottomSheet)
                is CancelJourneyEvent.OnContactDriverActionPressed -> {
                    // Contacting the driver is not supported in this state, so it is logged as an
                    // error and shown to the user as a cancel error.
                    scope.loggerOf().error(
                        IllegalStateException("OnContactDriverActionPressed"),
                        "We cannot contact with the driver in Hire state"
                    )
                    view?.showCancelError()
                }
                CancelJourneyEvent.ShowCancelError ->
                    view?.showCancelError()
            }
        }
    }
}
