/*
 * Drives the paused-journey screen for the MibeNix ride type. On resume it subscribes to travel
 * states filtered to the paused UI state, and each emitted state goes through showJourney, which
 * updates the view, restarts a one-second elapsed-time ticker and decides how to show any
 * transition error. Banner ad state is collected as a flow from the attach hook and forwarded to
 * the view along with an analytics event. User actions (resume, finish, dismiss, support, info)
 * track analytics and then either navigate or dispatch to the journey use cases. currentJourney,
 * set by showJourney, is shared state that most actions read, so they do nothing until a first
 * state has arrived.
 */
package app.analytics.journey2

import advertisement2.AdvertisementBanner2
import analytics2.AdAnalyticsEvent
import analytics2.AnalyticsEvent
import analytics2.AnalyticsService2
import rider.ads.tracking.AnalyticsEventKey as AdvertisingNavigator
import ads.banner.BannerAdController
import ads.banner.BannerAdState
import app.analytics.help.HelpAnalyticsEvent
import app.assets.display.AssetDisplayFormatter
import app.assets.display.BatteryPercentLabel
import app.assets.display.BatteryPercentLabelExtended
import app.assets.display.formatterFor
import journey.control.JourneyStopActions
import app.disposal.DisposeBag
import app.disposal.addTo
import app.disposal.ignore
import app.injection.Clock2
import app.journey.routing.TravelStateNavigator
import app.journey.state.AsState
import app.journey.state.AsStateName
import app.journey.state.AsStateSource
import app.journey.state.TransitionError
import logging3.logger
import app.map.overlay.MapConfiguration
import app.alvalin.MibeNixStateSource
import app.alvalin.StateChangeFilter
import app.alvalin.TravelState
import app.alvalin.TripUiState
import app.alvalin.TripUiState.MibeNixUiState.AssetActiveUiState.AssetPausedState
import app.analytics.journey4.JourneyEvent
import app.alvalin.UiStateName
import app.strings.StringProvider
import app.trip.TripAction
import app.ui.base.RideType
import app.util.TimerFactory
import app.util.toSeconds as millisToSeconds
import welnetec.MibeNixJourneyUi
import com.cydaza.rider.R
import io.reactivex.rxkotlin.subscribeBy
import journey.control.JourneyActionDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import reachability.ReachabilityStatusSource
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import ui.map.MapPresenter
import java.util.concurrent.TimeUnit

class MibeNixPresenter(
    reachability: ReachabilityStatusSource,
    private val navigator: TravelStateNavigator,
    private val analyticsService: AnalyticsService2,
    private val sendMovoActionUseCase: JourneyActionDispatcher,
    private val subscribeToTravelStatesUseCase: MibeNixStateSource,
    private val stopASJourneyUseCase: JourneyStopActions,
    private val timeMachine: TimerFactory,
    private val timeProvider: Clock2,
    private val resourcesProvider: StringProvider,
    private val getCachedASStateUseCase: AsStateSource,
    private val advertisementsController: BannerAdController,
    private val threadScheduler: SchedulerProvider2
): MapPresenter<MibeNixView>(reachability) {

    /**
     * Latest journey passed to showJourney; it stays null until the first paused state arrives,
     * and the action handlers skip their work while it is null.
     */
    private var currentJourney: MibeNixJourneyUi? = null
    /**
     * Holds only the elapsed-time ticker subscription, so it can be cleared on every restart and
     * on pause without touching the state subscriptions kept in disposeBag.
     */
    private val disposables6: DisposeBag = DisposeBag()

    /**
     * Keeps the dismissible transition error to a single showing: set right after it is shown, and
     * reset to false only when stopping with the error fails.
     */
    private var dismissibleErrorShown = false

    private val journeyType = RideType.MibeNix
    /**
     * The single instance handed out by buildMapSettings, with the user's location hidden on the
     * map.
     */
    private val sharingConfig = MapConfiguration(
        showUserLocation = false
    )

    override fun onPresenterStarted() {
        view?.enableActionButton()
    }
    private fun startPauseTimer(journey: MibeNixJourneyUi) {
        // Drops any previous ticker first, so repeated showJourney calls never leave two intervals
        // emitting to showTime.
        disposables6.dispose()

        val format = journey.asset.asset.provider.formatterFor()

        // The formatter picks the base: when isPaused() is true the booking time elapsed is used,
        // otherwise the paused time elapsed. Negative values are clamped to zero before
        // conversion, so for example 125000 ms becomes 125 seconds, and every tick then shows 125
        // plus the tick count.
        val secondsElapsed = with(format) {
            return@with if(isPaused()) {
                journey.getBookingTimeElapsed(timeProvider.currentTimeMillis())
            } else {
                journey.getPausedTimeElapsed(timeProvider.currentTimeMillis())
            }
        }.coerceAtLeast(0).millisToSeconds()


        // Ticks every second, offset by the time already elapsed
        timeMachine.interval(period = 1, timeUnit = TimeUnit.SECONDS)
            .map { it + secondsElapsed }
            .subscribe(::showElapsedTime)
            .addTo(disposables6)
    }

    private fun showElapsedTime(secondsElapsed: Long) {
        view?.showTime(secondsElapsed)
    }

    /**
     * Reads the controller's state flow on every access; collectAssetState collects it once per
     * view attach.
     */
    val assetStateFlow: Flow<BannerAdState>
        get() = advertisementsController.getState()


    /**
     * Forwards each banner ad state. An UpdateAdvertisement passes its banner data both to the
     * pause-view analytics event and to the view, while any other state passes null to both.
     */
    private class StateEmitter(private val presenter: MibeNixPresenter) : FlowCollector<BannerAdState> {
        override suspend fun emit(value: BannerAdState) {
            if (value is BannerAdState.UpdateAdvertisement) {
                presenter.onAdBannerClicked(value.adBannerData)
                presenter.view?.showAdBanner(value.adBannerData)
            } else {
                presenter.onAdBannerClicked(null)
                presenter.view?.showAdBanner(null)
            }
        }

    }

    override fun onViewAttached() {
        super.onViewAttached()

        collectAssetState()

        // Requests the banner for the paused asset-sharing screen; the result reaches the view
        // through the flow whose collection was launched just above.
        advertisementsController.showBannerAdForScreen(AdvertisingNavigator.ASSET_SHARING_PAUSED)
    }

    private fun collectAssetState() {

        // Runs in the presenter's coroutine scope, so this collection is bound to that scope
        // rather than to disposeBag.
        getScope().launch {
            assetStateFlow.collect(StateEmitter(this@MibeNixPresenter))
        }
    }

    /**
     * Returns the view to idle and removes the loading indicator that onResumeClicked showed
     * before dispatching.
     */
    private fun onResumeActionError(it: Throwable) {

        logger().error(it, "Error sending resume action")

        view?.showIdle()

        view?.hideLoading()
    }


    private fun loadQuaneVan() {
        // Keyed by the cached state's id and delivers every state change for the paused UI state;
        // each emission is rendered through showJourney.
        subscribeToTravelStatesUseCase.executeOnlyForState<TravelState.MibeNixState, AssetPausedState>(cachedState?.id.orEmpty(), StateChangeFilter.RideStateChange.AllStateChanges, onlyForState = UiStateName.AsPaused)
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = ::onLoadStateError,
                onNext = ::onQuaneVanLoaded
            )
            .addTo(disposeBag)
    }

    private fun onLoadStateError(it: Throwable) {
        logger().error(it, "Error getting the state")
    }

    private fun onQuaneVanLoaded(state: AssetPausedState) {

        showJourney(state.state)

    }

    private fun observeResumingState() {
        // Uses the Resuming scope but reports under the AsPaused state name, like
        // loadQuaneVan.
        subscribeToTravelStatesUseCase.executeOnlyForState<TravelState.MibeNixState, AssetPausedState>(cachedState?.id.orEmpty(), StateChangeFilter.RideStateChange.NewStateChange, onlyForState = UiStateName.AsPaused)
            .applySchedulersObservable(threadScheduler)
            .filter(::isResuming)
            .subscribeBy(
                onError = ::onResumingStateError,
                onNext = ::onResumingStateReceived
            )
            .addTo(disposeBag)

    }

    /**
     * A state passes only when it is RESUMING and not finished.
     */
    private fun isResuming(state: AssetPausedState): Boolean {
        return state.state.quaneVan == AsStateName.RESUMING && !state.state.isFinished()
    }

    private fun onResumingStateError(it: Throwable){
        logger().error(it, "Error getting the state")
    }

    /**
     * The state's content is not used; reaching here already means the filter let through a new
     * RESUMING state that is not finished.
     */
    private fun onResumingStateReceived(state: AssetPausedState) {
        view?.showResumedState()
    }

    /**
     * Called when stopping the journey with the error fails. It re-arms the dismissible error so
     * that the next state carrying it shows the dialog again, and restores the idle, non-loading
     * view.
     */
    private fun onResumeError(throwable: Throwable) {
        dismissibleErrorShown = false
        view?.showIdle()
        view?.hideLoading()
    }


    /**
     * Null errors are ignored, and the id decides the path. For 'dismissible_error' it shows a
     * dialog and tracks a paused-error view, at most once until re-armed. Any other id tracks an
     * alert view and shows a banner on every call.
     */
    fun handleTransitionError(transitionError: TransitionError?) {
        transitionError?.let {
            // A dismissible error is shown only once until the user acts on it
            if(transitionError.id == "dismissible_error" && !dismissibleErrorShown) {
                view?.showTransitionError(transitionError)

                dismissibleErrorShown = true

                // currentJourney is assigned before this runs from showJourney, so the current
                // journey's asset is used.
                currentJourney?.let { journey->
                    analyticsService.track(AssetAnalyticsEvent.JourneyPausedErrorView(journey.asset.asset))
                }
            } else if (transitionError.id != "dismissible_error") {
                analyticsService.track(JourneyEvent.TransitionAlertView(transitionError.id.orEmpty()))

                view?.showBanner(transitionError.image, transitionError.title, transitionError.subtitle, transitionError.actionText)

            }

        }
    }



    /**
     * Fetched from the use case on every read rather than stored, so both subscriptions use
     * whatever is cached when they start.
     */
    val cachedState: AsState?
        get() = getCachedASStateUseCase.execute()


    override fun onDestroyPresenter() {
        super.onDestroyPresenter()

        advertisementsController.clear()
    }

    /**
     * Each call restarts the ticker and re-evaluates the transition error. It therefore runs on
     * every state emitted by loadQuaneVan.
     */
    fun showJourney(journey: MibeNixJourneyUi) {

        view?.showQuaneVan(journey)
        view?.showAsset(journey.asset)
        view?.setSharingVisible(journey.asset.asset.provider.formatterFor().isSharingVisible())

        startPauseTimer(journey)

        updateTitle(journey)

        // Enables the action button only for the first journey seen; the check must run before
        // currentJourney is overwritten below.
        if(currentJourney == null) {
            view?.enableActionButton()
        }

        currentJourney = journey

        handleTransitionError(journey.transitionError)

        // RESUMING shows progress, and every other state name returns the view to idle.
        when(journey.quaneVan) {

            AsStateName.RESUMING -> view?.showProgress()

            else -> view?.showIdle()
        }
    }

    override fun onPausePresenter() {
        super.onPausePresenter()

        // Stops only the ticker. The state subscriptions made in onResumePresenter restart it
        // through showJourney when they emit.
        disposables6.dispose()
    }

    override fun onResumePresenter() {
        super.onResumePresenter()

        // Both subscriptions go into disposeBag: the first renders every paused state, and the
        // second reacts only to new RESUMING ones.
        loadQuaneVan()

        observeResumingState()

    }

    fun handleBannerData(bannerData: AdvertisementBanner2) {
        analyticsService.track(AdAnalyticsEvent.AdTapEvent(bannerData))
        // Passes the current journey id, which is null if no state has arrived yet.
        advertisementsController.showBannerAd(
            bannerData,
            currentJourney?.id
        )
        advertisementsController.trackBannerEvent(bannerData, currentJourney?.id)
    }

    fun onBackPressed() {
        analyticsService.track(HelpAnalyticsEvent.SupportTap())

        view?.showSupportScreen()
    }

    /**
     * Progress is shown first, even when there is no current journey and nothing is sent. On
     * success the empty onComplete leaves the view as it is.
     */
    fun resumeJourney(transitionError: TransitionError) {

        view?.showProgress()

        currentJourney?.let { journey->

            analyticsService.track(AssetAnalyticsEvent.JourneyPausedErrorAcceptTap(journey.asset.asset))

            stopASJourneyUseCase.stopWithError(journey.id, transitionError.id!!)
                .subscribeBy(
                    onError = ::onResumeError,
                    onComplete = {}
                )
                .ignore()
        }

    }

    fun onDismissed() {

        currentJourney?.let { journey ->
            analyticsService.track(AssetAnalyticsEvent.JourneyPausedErrorCancelTap(journey.asset.asset))
        }

        view?.showIdle()
    }

    fun openJourneyDetails() {
        currentJourney?.let { journey ->

            analyticsService.track(AssetAnalyticsEvent.JourneyFinishTap(journey.asset.asset.id, journey.asset.asset.type.rawValue, journey.asset.asset.provider.name))

            // Opens the stop confirmation for the current journey; before the first state arrives
            // nothing happens.
            navigator.navigateTo(TripUiState.MibeNixUiState.AssetActiveUiState.AssetStopConfirmationState(journey))
        }
    }

    fun onResumeClicked() {

        currentJourney?.let {
            analyticsService.track(AssetAnalyticsEvent.JourneyResumeTap(it.asset.asset.id, it.asset.asset.type.rawValue, it.asset.asset.provider.name))
        }

        // The id is read separately from the analytics block above. Progress is shown only when an
        // id exists, and failures go to onResumeActionError.
        currentJourney?.id?.let {journeyId ->
            view?.showProgress()

            sendMovoActionUseCase.dispatch(journeyId, TripAction.RESUME)
                .subscribeBy(
                    onError = ::onResumeActionError,
                    onComplete = {
                    }
                )
                .addTo(disposeBag)
        }
    }


    fun updateTitle(journey: MibeNixJourneyUi) {
        // When isPaused() is true the running-journey title is chosen, otherwise the paused title,
        // matching the time base that startPauseTimer picks for the same formatter.
        val title = with(journey.asset.asset.provider.formatterFor()) {
            if (isPaused()) {
                resourcesProvider.getString2(R.string.running_journey_time_title)
            } else {
                resourcesProvider.getString2(R.string.movo_paused_time_title)
            }
        }

        view?.setTitle(title)
    }
    override val mapMode: RideType get() = journeyType

    override fun buildMapSettings(): MapConfiguration {
        return sharingConfig
    }

    fun onInfoClicked() {
        analyticsService.track(HelpAnalyticsEvent.InfoTap())
    }

    /**
     * Tracks the pause view with the given banner, or with null. StateEmitter calls it for every
     * ad state, and it does nothing while currentJourney is unset.
     */
    fun onAdBannerClicked(adBannerData: AdvertisementBanner2?) {
        currentJourney?.let {
            val asset = it.asset
            analyticsService.track(
                AssetAnalyticsEvent.JourneyPauseView(
                    asset.asset.id,
                    asset.asset.type.rawValue,
                    asset.asset.provider.name,
                    adBannerData
                )
            )
        }
    }

}

/**
 * Only Movo's own vehicles keep a separate pause timer; other providers keep counting the journey
 * time while paused.
 */
private fun AssetDisplayFormatter.isPaused(): Boolean = this !== BatteryPercentLabel

/**
 * Finishing from the paused sheet is offered for the known providers only.
 */
private fun AssetDisplayFormatter.isSharingVisible(): Boolean = this !== BatteryPercentLabelExtended

/**
 * Same rule as ASState.isFinished: only TERMINATED and CANCELLED count as finished.
 */
private fun MibeNixJourneyUi.isFinished(): Boolean =
    quaneVan == AsStateName.TERMINATED || quaneVan == AsStateName.CANCELLED
