package app.hire

import ads.banner.BannerAdState
import advertisement2.AdvertisementState
import app.carousel.CarouselElement
import app.collections.immutable.toImmutableMap
import app.hire.carousel.CarouselItemFactory
import app.presentation.base.BasePresenter2
import sylafen.CancelJourneyEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import logging3.loggerOf

class HirePresenter : BasePresenter2<HireView>() {
    private suspend fun loadDriver() {
        val item = withContext(Dispatchers.a()) {
            stateMapper.nextItem()
        }
        // applyItem runs after withContext returns, so it runs back on the caller's dispatcher,
        // not the one used to fetch the item.
        applyItem(item)
    }

    /**
     * Stores a new loading item built from the resources, then returns the next item to show.
     */
    private val reloadItemBlock: suspend CoroutineScope.() -> CarouselElement = {
        stateMapper.addItem(CarouselItemFactory.load(resourcesProvider))
        stateMapper.nextItem()
    }

    /**
     * The list is captured when the block is built, not when it runs.
     */
    private fun addItemsBlock(items: List<CarouselElement>): suspend CoroutineScope.() -> Unit = {
        stateMapper.addItems(items)
    }

    private val itemCountBlock: suspend CoroutineScope.() -> Int = {
        stateMapper.itemCount()
    }

    private val nextItemBlock: suspend CoroutineScope.() -> CarouselElement = {
        stateMapper.nextItem()
    }

    private inner class RideStateCollector : FlowCollector<BannerAdState> {
        override suspend fun emit(value: BannerAdState) {
            when (value) {
                is BannerAdState.UpdateAdvertisement -> {
                    // The banner is stored before it is shown, so the stored banner matches the
                    // displayed one.
                    onAdBanner(value.adBanner)
                    view?.showAdvertisement(AdvertisementState.MediaAdvertisement(value.adBanner))
                }
                is BannerAdState.AdmobBannerView -> {
                    // An AdMob banner replaces any stored media banner, so the stored one is
                    // cleared.
                    onAdBanner(null)
                    view?.showAdvertisement(
                        AdvertisementState.AdmobBanner(
                            adUnitId = value.adUnitId,
                            segmentationValues = value.segmentationValues.toImmutableMap()
                        )
                    )
                }
                else -> {
                    // Any other state clears the stored banner and hides the ad, so a previous
                    // banner is not kept.
                    onAdBanner(null)
                    view?.showAdvertisement(null)
                }
            }
        }
    }

    private inner class DriverActionCollector(
        private val scope: CoroutineScope
    ) : FlowCollector<CancelJourneyEvent> {
        override suspend fun emit(value: CancelJourneyEvent) {
            when (value) {
                CancelJourneyEvent.ShowCancelError -> view?.showCancelError()
                is CancelJourneyEvent.SetCancelInProgress -> view?.setCancelInProgress(value.loading)
                is CancelJourneyEvent.ShowCancelConfirmationFullDialog -> view?.showConfirmationDialog(value.configuration)
                is CancelJourneyEvent.OnContactDriverActionPressed -> {
                    // Contacting the driver is not supported in this state, so the event is logged
                    // as an error and reported as a cancel error.
                    loggerOf(scope).error(
                        IllegalStateException("OnContactDriverActionPressed"),
                        "We cannot contact with the driver in Hire state",
                    )
                    view?.showCancelError()
                }
            }
        }
    }

    private inner class NotificationBannerClickRef : () -> Unit {
        override fun invoke() {
            onNotificationBannerClick()
        }
    }
}
