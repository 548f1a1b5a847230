/*
 * Drives the stop-confirmation screen of a running or paused asset journey. onViewAttached pops
 * the saved view state, seeds currentJourneyUI from it, renders the first screen, then starts
 * three flows: live journey updates (loadState), ad banner states (observeTravelStates) and the
 * banner request. The finish tap goes through routeAfterStop, which either stops the journey or
 * first shows out-of-zone help or a popup. Rx subscriptions go into disposables, and the ad
 * collection runs in the presenter scope. Every method that reads getJourneyInfo needs
 * onViewAttached to have set currentJourneyUI first.
 */
package app.analytics.journey4

import androidx.compose.runtime.internal.StabilityInferred
import app.journey.state.AsStateName
import app.journey.state.TransitionError
import app.presentation.navigation.UrlNavigator
import app.alvalin.TripUiState.MibeNixUiState.AssetActiveUiState
import app.alvalin.UiStateName
import app.alvalin.MibeNixStateSource
import app.alvalin.StateChangeFilter
import analytics2.AnalyticsTracker
import analytics2.AdAnalyticsEvent
import ads.banner.BannerAdController
import ads.banner.BannerAdState
import welnetec.MibeNixJourneyUi
import app.assets.VehicleType
import app.assets.isMoped
import app.help2.AssetHelpStateProvider
import app.help2.HelpUrlProvider
import app.journey.routing.TravelStateNavigator
import app.disposal.addTo
import app.disposal.ignore
import app.imageloader.TextWrapper
import app.ui.base.RideType
import app.map.overlay.MapConfiguration
import advertisement2.AdvertisementBanner2
import rider.ads.tracking.AnalyticsEventKey
import reachability.ReachabilityStatusSource
import devicePosition.DevicePositionSource
import logging3.logger
import journey.control.JourneyStopActions
import journey3.JourneyActionGateway
import viewstate.ViewStateLookup
import ui.map.MapPresenter
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import vehicle.commands.CarCommand
import com.cydaza.movo.domain.configuration.AssetProvider
import com.cydaza.movo.domain.configuration.SupportedAsset
import com.cydaza.rider.R
import com.cydaza.rider.domain.deviceposition.model.Point
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class AssetStopConfirmationPresenter(
    reachability: ReachabilityStatusSource,
    private val travelStateNavigator: TravelStateNavigator,
    private val analyticsService: AnalyticsTracker,
    private val subscribeToTravelStatesUIUseCase: MibeNixStateSource,
    private val stopMovoJourney: JourneyStopActions,
    private val viewStateLoader: ViewStateLookup,
    private val webNavigator: UrlNavigator,
    private val getDevicePosition: DevicePositionSource,
    private val getASHelpInAppUrlUseCase: HelpUrlProvider,
    private val getASTravelInfoForHelpUseCase: AssetHelpStateProvider,
    private val sendMibeNixAction: JourneyActionGateway,
    private val advertisementsController: BannerAdController,
    private val threadScheduler: SchedulerProvider2,
) : MapPresenter<AssetStopConfirmationView>(reachability) {

    /**
     * Set only in onViewAttached, together with currentJourneyUI; onOpenTrunkRequested checks it
     * with isInitialized, but updateViewState reads it unguarded.
     */
    private lateinit var viewState: AssetStopConfirmationViewState
    /**
     * Starts as the popped view state's journey and is then replaced by each update from
     * loadState, so later reads see the latest state.
     */
    private lateinit var currentJourneyUI: MibeNixJourneyUi
    /**
     * Last transition error whose header was shown; showMibeNix compares the next error's id
     * against it.
     */
    private var shownMibeNix: TransitionError? = null
    /**
     * Latest device point from observeLocation; it stays null until the first emission and is only
     * sent with the finish-tap event.
     */
    private var currentLocation: Point? = null

    fun observeAdvertisements(): Flow<BannerAdState> = advertisementsController.getState()

    /**
     * Throws if called before onViewAttached has set currentJourneyUI.
     */
    fun getJourneyInfo() = currentJourneyUI.asset

    /**
     * SCOOTER gets the scooter icon; every other vehicle type falls back to the moped icon.
     */
    fun SupportedAsset.outZoneIcon() = when (type) {
        VehicleType.SCOOTER -> R.drawable.ic_out_of_zone_scooter
        else -> R.drawable.ic_out_of_zone_moped
    }

    /**
     * Navigates back to the started or paused journey screen, chosen by the view state's source
     * and wrapping the latest currentJourneyUI.
     */
    fun updateViewState() {
        travelStateNavigator.navigateTo(
            travelStateUI = when (viewState.source) {
                ViewStateSource.RUNNING -> AssetActiveUiState.AssetStartedState(currentJourneyUI)
                ViewStateSource.PAUSE -> AssetActiveUiState.AssetPausedState(currentJourneyUI)
            }
        )
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // The view state is consumed here, so a later attach without a new push ends in the
        // warning branch and initialises nothing.
        viewStateLoader.popViewState<AssetStopConfirmationViewState>(AssetStopConfirmationView::class)
            ?.also { viewState ->
                this.viewState = viewState
                currentJourneyUI = viewState.journeyUI
                if (getJourneyInfo().asset.outsideOfOperationArea) showOutOfZoneTip() else view?.hideOutOfZoneTip()
                view?.showVehicleType(getJourneyInfo().supportedAsset.type.isMoped())
                view?.showContent()
                getJourneyInfo().supportedAsset.hints.prelocked.forEach { view?.showPrelockedHint(it) }
                // While a stop or pause is already in progress, only the stopping indicator is
                // shown; otherwise it is hidden and the dialog may open.
                when (currentJourneyUI.quaneVan) {
                    AsStateName.STOPPING, AsStateName.PAUSING -> {
                        view?.showStopping()
                    }

                    else -> {
                        view?.hideStopping()
                        // The confirm dialog only opens for mopeds that are inside the operation
                        // area.
                        if (getJourneyInfo().supportedAsset.isMoped() && !isOutsideOperationArea()) {
                            showStopDialog()
                        }
                    }
                }
                // The updates and the ad collection start only after the fields above are set,
                // because their handlers read currentJourneyUI.
                loadState()
                observeTravelStates()
                advertisementsController.showBannerAdForScreen(
                    AnalyticsEventKey.ASSET_SHARING_STOP_CONFIRMATION
                )
            } ?: logger.warn("Fragment recovered, StateNavigator should load the proper fragment")
    }

    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        // Clears the banner controller when the presenter is destroyed, matching the
        // showBannerAdForScreen request made on attach.
        advertisementsController.clear()
    }

    /**
     * True only when outside the area and the asset does not allow finishing out of zone;
     * routeAfterStop checks this before the plain outside case.
     */
    fun isOutOfZoneRestricted() =
        isOutsideOperationArea() && !getJourneyInfo().supportedAsset.allowToFinishOutOfZone

    fun isOutsideOperationArea() = getJourneyInfo().asset.outsideOfOperationArea

    fun SupportedAsset.isMoped() = type == VehicleType.MOPED

    /**
     * The tap and the banner event are always tracked, but the ad is opened only when the banner
     * carries an action.
     */
    fun handleBanner(bannerData: AdvertisementBanner2) {
        analyticsService.track(AdAnalyticsEvent.AdTapEvent(bannerData))
        advertisementsController.trackBannerEvent(bannerData, currentJourneyUI.id)
        bannerData.action?.also {
            advertisementsController.showBannerAd(bannerData, currentJourneyUI.id)
        }
    }

    override val mapMode = RideType.MibeNix

    override fun onPresenterStarted() {}

    override fun buildMapSettings() = MapConfiguration(
        showUserLocation = false,
    )

    override fun refreshMap() {
        super.refreshMap()
        applyLocationOptions()
    }

    /**
     * Tracks the view when the dialog opens, and the OK tap only if the user confirms.
     */
    fun showStopDialog() {
        analyticsService.track(
            JourneyEvent.HelmetLeaveView(
                getJourneyInfo().asset
            )
        )
        view?.showConfirmDialog {
            analyticsService.track(
                JourneyEvent.HelmetLeaveOkTap(
                    getJourneyInfo().asset
                )
            )
        }
    }

    /**
     * Reached when finishing outside the area is not allowed; neither callback stops the journey,
     * so the user stays in the trip.
     */
    fun showOutOfZoneHelp() {
        analyticsService.track(
            JourneyEvent.OutOfZoneView(
                getJourneyInfo().asset
            )
        )
        view?.showOutOfZoneOptions(
            getJourneyInfo().supportedAsset.outZoneIcon(),
            onPositive = {
                analyticsService.track(
                    JourneyEvent.OutOfZoneOkTap(
                        getJourneyInfo().asset
                    )
                )
            },
            moreInfoResId = if (getJourneyInfo().asset.provider == AssetProvider.Cooltra) R.string.help_contact_action_button else R.string.journey_labels_more_info,
            onMoreInfo = {
                analyticsService.track(
                    JourneyEvent.OutOfZoneContactTap(
                        getJourneyInfo().asset
                    )
                )
                if (getJourneyInfo().asset.provider == AssetProvider.Cooltra) {
                    // For this provider, the help URL is built from the current travel info
                    // instead of using the fixed article.
                    val url = getASHelpInAppUrlUseCase.getHelpUrl(getASTravelInfoForHelpUseCase())
                    webNavigator.openUrl(url = url.value)
                } else {
                    webNavigator.openUrl(
                        url = "https://help.rides.example/hc/es/articles/11225565882642--C%C3%B3mo-aparcar-correctamente-la-moto-"
                    )
                }
            }
        )
    }

    /**
     * A non-null, non-blank cost picks the text with the price, formatted with the cost; null or
     * blank (say "  ") picks the text without a price.
     */
    fun showOutOfZoneTip() {
        val tip = getJourneyInfo().supportedAsset.outsideOfAreaCostFormatted?.let { cost ->
            if (cost.isNotBlank()) {
                TextWrapper(
                    R.string.movo_out_of_zone_tip_with_price to arrayOf(cost)
                )
            } else null
        } ?: TextWrapper(
            R.string.movo_out_of_zone_tip_without_price
        )
        view?.showTip(tip)
    }

    /**
     * Shown when the asset is outside the area but may still finish there; the cost rule matches
     * showOutOfZoneTip and picks a title and subtitle pair.
     */
    fun showOutOfZonePopup() {
        analyticsService.track(
            JourneyEvent.OutOfZoneShow(
                getJourneyInfo().asset.id,
                getJourneyInfo().asset.type.rawValue,
                getJourneyInfo().asset.provider.name
            )
        )
        val popupTitleAndDescription =
            getJourneyInfo().supportedAsset.outsideOfAreaCostFormatted?.let { cost ->
                if (cost.isNotBlank()) {
                    TextWrapper(
                        R.string.movo_out_of_zone_popup_title_with_cost to arrayOf(cost)
                    ) to TextWrapper(
                        R.string.movo_out_of_zone_popup_subtitle_with_cost
                    )
                } else null
            } ?: (TextWrapper(R.string.movo_out_of_zone_popup_title_without_cost)
                    to TextWrapper(R.string.movo_out_of_zone_popup_subtitle_without_cost)
                    )
        // Only the positive button stops the journey; the negative button just tracks the choice
        // and leaves the trip running.
        view?.showPopup(
            title = popupTitleAndDescription.first,
            description = popupTitleAndDescription.second,
            onPositive = {
                analyticsService.track(
                    JourneyEvent.EndTripTap(
                        getJourneyInfo().asset.id,
                        getJourneyInfo().asset.type.rawValue,
                        getJourneyInfo().asset.provider.name
                    )
                )
                stopJourney()
            },
            onNegative = {
                analyticsService.track(
                    JourneyEvent.ContinueTripTap(
                        getJourneyInfo().asset.id,
                        getJourneyInfo().asset.type.rawValue,
                        getJourneyInfo().asset.provider.name
                    )
                )
            }
        )
    }

    override fun onResumePresenter() {
        super.onResumePresenter()
        // Starts the position stream on each resume.
        observeLocation()
    }

    fun observeLocation() {
        getDevicePosition.watchPosition(100f)
            .doOnNext { currentLocation = it }
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Receives only started-state updates for this journey id; each one replaces currentJourneyUI
     * and re-renders, while errors are only logged and the stream is not retried.
     */
    fun loadState() {
        subscribeToTravelStatesUIUseCase.executeOnlyForState<app.alvalin.TravelState.MibeNixState, AssetActiveUiState>(
            journeyId = currentJourneyUI.id,
            filterChangesWith = StateChangeFilter.RideStateChange.AllStateChanges,
            onlyForState = UiStateName.AsStarted
        )
            .applySchedulersObservable(scheduler = threadScheduler)
            .subscribeBy(
                onError = {
                    logger.error(it, "Error getting the state")
                },
                onNext = {
                    currentJourneyUI = it.state
                    renderJourneyUi(currentJourneyUI)
                }
            ).addTo(disposables)
    }

    /**
     * Example: stored id a and a new error with id a shows nothing; id b shows the header; a null
     * error clears the store, so a later a shows again; two errors without ids count as the same.
     */
    private fun showMibeNix(mibeNixJourneyUI: MibeNixJourneyUi) {
        // The header is shown and tracked only when the error's id differs from the stored one;
        // the current error, possibly null, becomes the new stored value.
        shownMibeNix = mibeNixJourneyUI.transitionError
            ?.takeUnless { it.id == shownMibeNix?.id }
            ?.also {
                analyticsService.track(JourneyEvent.TransitionAlertView(it.id ?: ""))
                view?.showAssetHeader(
                    image = it.image,
                    title = it.title,
                    subtitle = it.subtitle,
                    actionText = it.actionText,
                )
            } ?: mibeNixJourneyUI.transitionError
    }

    /**
     * Renders the whole journey first, then the transition header if it changed.
     */
    private fun renderJourneyUi(mibeNixJourneyUI: MibeNixJourneyUi) {
        view?.renderJourney(mibeNixJourneyUI)
        showMibeNix(mibeNixJourneyUI)
    }

    /**
     * Shows the stopping state at once; on failure it is hidden and actions are re-enabled for
     * another try, while on success the screen waits for the journey state to change.
     */
    fun stopJourney() {
        view?.showStopping()
        stopMovoJourney.stop(currentJourneyUI.id)
            .subscribeBy(
                onError = {
                    logger.error(it, "Error sending stop action")
                    view?.hideStopping()
                    view?.enableActions()
                },
                onComplete = {
                    logger.info("Cooltra stoped")
                },
            ).ignore()
    }

    fun onViewLoadingChanged(isViewloading: Boolean) {
        // Only the end of loading (false) brings the user back to the journey screen.
        if (isViewloading.not()) {
            refreshViewState()
        }
    }

    fun refreshViewState() {
        updateViewState()
    }

    /**
     * Tracks the finish tap with the last known location, which may be null, before choosing how
     * to stop.
     */
    fun onCloseTrunk() {
        analyticsService.track(
            JourneyEvent.StopConfirmationFinishTap(
                getJourneyInfo().asset,
                currentLocation,
            )
        )
        routeAfterStop()
    }

    fun onOpenTrunkRequested() {
        // Does nothing before onViewAttached has set the view state, so currentJourneyUI is never
        // read uninitialised here.
        if (::viewState.isInitialized) {
            // Captured once, so the success and failure events report the journey the command was
            // sent for, even if loadState replaces currentJourneyUI meanwhile.
            val journeyUi = currentJourneyUI
            view?.setLoading(true)
            analyticsService.track(JourneyEvent.OpenTrunkTap(journeyUi.asset.asset))
            sendMibeNixAction.postAction(journeyUi.id, CarCommand.OPEN_TRUNK)
                .subscribeBy(
                    onError = {
                        analyticsService.track(JourneyEvent.OpenTrunkFail(journeyUi.asset.asset))
                        logger.error(it, "Error sending the open_trunk action")
                        view?.setLoading(false)
                        view?.showRetry()
                    },
                    onComplete = {
                        analyticsService.track(JourneyEvent.OpenTrunkSuccess(journeyUi.asset.asset))
                        view?.setLoading(false)
                    },
                )
                .addTo(disposables)
        }
    }

    /**
     * Example: outside and not allowed goes to help with no stop; outside and allowed goes to the
     * popup, where confirming stops; inside stops directly.
     */
    fun routeAfterStop() {
        if (isOutOfZoneRestricted()) {
            showOutOfZoneHelp()
        } else if (isOutsideOperationArea()) {
            showOutOfZonePopup()
        } else {
            stopJourney()
        }
    }

    private fun observeTravelStates() {
        // Collects banner ad states rather than travel states, for as long as the presenter scope
        // runs.
        getScope().launch { observeAdvertisements().collect(StopStateCollector()) }
    }

    private inner class StopStateCollector : FlowCollector<BannerAdState> {
        override suspend fun emit(value: BannerAdState) {
            this@StopStateCollector.handleAdvertisement(value)
        }

        suspend fun handleAdvertisement(advertisement: BannerAdState) {
            // An update shows its banner; any other state shows null. The view event is tracked on
            // every emission, with the banner data or null.
            if (advertisement is BannerAdState.UpdateAdvertisement) {
                trackAdBanner(advertisement.adBannerData)
                view?.showAdBanner(advertisement.adBannerData)
            } else {
                trackAdBanner(null)
                view?.showAdBanner(null)
            }
        }
    }

    private fun trackAdBanner(adBannerData: AdvertisementBanner2?) {
        analyticsService.track(
            JourneyEvent.StopConfirmationView(
                getJourneyInfo().asset.id,
                getJourneyInfo().asset.type.rawValue,
                getJourneyInfo().asset.provider.name,
                adBannerData
            )
        )
    }
}
