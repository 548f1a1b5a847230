/*
 * Drives the screen of an active shared-asset journey. On resume it subscribes to travel-state
 * updates for the cached journey. Each update refreshes the out-of-area tip, chooses between a
 * preparation countdown and a running clock, and shows any new transition error. The current phase
 * and its journey data are kept in viewState, and the click handlers read it for analytics and for
 * the journey id used by pause, stop, trunk and navigation requests. One timer at a time is held
 * in disposable; pausing the presenter disposes it, so the next update after a resume can start a
 * new one.
 */
package app.journey.analytics

import advertisement2.AdvertisementBanner2
import analytics2.AdAnalyticsEvent
import analytics2.AnalyticsTracker
import app.mibenix.BookedAnalyticsEvent
import welnetec.MibeNixJourneyUi
import ads.banner.BannerAdController
import ads.banner.BannerAdState
import app.ui.base.RideType
import com.cydaza.rider.R
import vehicle.commands.CarCommand
import journey.control.JourneyActionDispatcher
import journey.control.JourneyStopActions
import disposal.addTo
import disposal.ignore
import app.util.functional.RxSubscribers
import app.imageloader.TextWrapper
import injection.Clock
import journey3.JourneyActionGateway
import app.analytics.journey4.JourneyEvent
import app.journey.analytics.JourneyEvent as MibeNixRunningEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import logging3.loggerOf
import ui.map.MapPresenter
import app.map.overlay.MapConfiguration
import app.map.overlay.MapPoint
import reachability.ReachabilityStatusSource
import app.alvalin.MibeNixStateSource
import app.alvalin.StateChangeFilter
import app.alvalin.TripUiState
import app.alvalin.UiStateName
import app.journey.routing.TravelStateNavigator
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import app.util.TimerFactory
import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable
import app.journey.state.AsStateName
import app.journey.state.AsStateSource
import app.journey.state.TransitionError
import rider.ads.tracking.AnalyticsEventKey
import app.trip.TripAction
import app.util.TimeUtils
import java.util.concurrent.TimeUnit

class MibeNixPresenter(
    reachability: ReachabilityStatusSource,
    private val subscribeToTravelStatesUIUseCase: MibeNixStateSource,
    private val sendMovoActionUseCase: JourneyActionDispatcher,
    private val timeMachine: TimerFactory,
    private val travelStateNavigator: TravelStateNavigator,
    private val sendMibeNixAction: JourneyActionGateway,
    private val stopASJourneyUseCase: JourneyStopActions,
    private val analyticsService: AnalyticsTracker,
    private val timeProvider: Clock,
    private val getCachedASStateUseCase: AsStateSource,
    private val advertisementsController: BannerAdController,
    private val threadScheduler: SchedulerProvider
) : MapPresenter<MibeNixView>(reachability) {

    /**
     * Set the first time a dismissible error is shown and never reset here, so that kind of error
     * appears at most once per presenter instance.
     */
    private var dismissibleErrorShown = false
    /**
     * The transition error handled last; showTransitionError ignores an update carrying an equal
     * error. Pause and stop requests clear it so that a repeated error shows again.
     */
    private var lastTransitionError: TransitionError? = null
    /**
     * Holds the single active countdown or clock. It starts disposed, so isTimerActive is false
     * until a timer is started, and onPausePresenter disposes it.
     */
    private var disposable: Disposable = Disposables.disposed()
    /**
     * Current phase; currentJourneyUi reads the journey from it, so no journey is available while
     * Idle.
     */
    private var viewState: RunningViewState = RunningViewState.IdleState

    /**
     * Runs in the presenter scope and is started from onViewAttached. An UpdateAdvertisement state
     * is tracked and shown with its banner data; any other state is tracked and shown as null.
     */
    private fun observeAdvertisements() {
        getScope().launch {
            advertisementsFlow().collect {
                if (it is BannerAdState.UpdateAdvertisement) {
                    trackAdBannerShown(it.adBannerData)
                    view?.showAdvertisement(it.adBannerData)
                } else {
                    trackAdBannerShown(null)
                    view?.showAdvertisement(null)
                }
            }
        }
    }

    /**
     * The order matters: the phase step sets viewState before showTransitionError runs, and the
     * dismissible-error path reads currentJourneyUi for its analytics.
     */
    private fun showJourneyUi(journeyUi: MibeNixJourneyUi) {
        showOperationAreaStatus(journeyUi)
        showPreparationOrRunning(journeyUi)
        showTransitionError(journeyUi)
        view?.hideLoading()
    }

    override fun onViewAttached() {
        super.onViewAttached()
        observeAdvertisements()
        advertisementsController.showBannerAdForScreen(AnalyticsEventKey.ASSET_SHARING_STARTED)
    }

    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        advertisementsController.clear()
    }

    fun advertisementsFlow(): Flow<BannerAdState> {
        return advertisementsController.getState()
    }

    /**
     * Returns null while Idle, that is before the first state update, so actions triggered then
     * find no journey.
     */
    fun currentJourneyUi(): MibeNixJourneyUi? = when (viewState) {
        is RunningViewState.RunningState -> (viewState as RunningViewState.RunningState).journeyUi
        is RunningViewState.PreparationState -> (viewState as RunningViewState.PreparationState).journeyUi
        else -> null
    }

    fun showDismissibleError(transitionError: TransitionError) {
        view?.showDismissibleError(transitionError)
        currentJourneyUi()?.let {
            analyticsService.track(MibeNixRunningEvent.DismissibleErrorViewEvent(it.asset.asset))
        }
    }

    override fun onPausePresenter() {
        super.onPausePresenter()
        disposable.dispose()
    }

    /**
     * Counts down the preparation. It passes start = elapsed seconds + 1 and count = preparation −
     * elapsed seconds to the timer, and shows preparation − v for each value v. For example, 60 s
     * of preparation and 20 000 ms elapsed give 21 and 40, so values 21 to 60 show 39 down to 0.
     * Errors are only logged.
     */
    fun startPreparationTimer(
        preparationTimeInSeconds: Long,
        elapsedTimeSinceJourneyStartInMillis: Long,
        onPreparationEnded: () -> Unit
    ) {
        // Returns without restarting if a timer is already running, so repeated state updates keep
        // the existing countdown.
        if (isTimerActive()) return
        val elapsedTimeSinceJourneyStartInSeconds = TimeUtils.millisToSeconds(elapsedTimeSinceJourneyStartInMillis)
        disposable = RxSubscribers.subscribeObservable(timeMachine.intervalRangeOnScheduler(
            elapsedTimeSinceJourneyStartInSeconds+1,
            preparationTimeInSeconds - elapsedTimeSinceJourneyStartInSeconds,
            0, 1, TimeUnit.SECONDS), {
            loggerOf(this).logWarning("Error in TimeMachine interval")
        }, {
            // On completion, switches the screen to the running phase.
            onPreparationEnded()
        }, {
            view?.updatePreparationCountdown(preparationTimeInSeconds - it)
        }).addTo(disposables)
    }

    /**
     * Reloads the journey state, which brings back the timers disposed on pause. updatePauseState
     * then uses whatever journey viewState holds at that moment.
     */
    override fun onResumePresenter() {
        super.onResumePresenter()
        view?.hideSecondaryButton()
        loadTravelState()
        updatePauseState()
    }

    /**
     * Shows the elapsed running time by adding each tick value to the starting offset. For ticks
     * 0, 1, 2 and an offset of 30, it shows 30, 31, 32.
     */
    fun startRunningTimer(elapsedTimeSinceStartInSeconds: Long) {
        if (isTimerActive()) return
        disposable = RxSubscribers.subscribeObservable(timeMachine.interval(period = 1, timeUnit = TimeUnit.SECONDS), onError = {
            loggerOf(this).logWarning("Error in TimeMachine interval")
        }, onNext = {
            view?.updateRunningCountdown(elapsedTimeSinceStartInSeconds + it)
        }).addTo(disposables)
    }

    /**
     * Compares in milliseconds, with the boundary included: 60 s of preparation is over once 60
     * 000 ms have elapsed.
     */
    fun isPreparationOver(
        preparationTimeInSeconds: Long,
        elapsedTimeSinceJourneyStartInMillis: Long
    ): Boolean {
        return elapsedTimeSinceJourneyStartInMillis >= TimeUtils.secondsToMillis(preparationTimeInSeconds)
    }

    /**
     * Tracks the tap and the banner event with the journey id, which is null while Idle. Only a
     * banner that has an action is then shown through the controller.
     */
    fun showAdBanner(bannerdata: AdvertisementBanner2) {
        analyticsService.track(AdAnalyticsEvent.AdTapEvent(bannerdata))
        val journeyId = currentJourneyUi()?.id
        advertisementsController.trackBannerEvent(bannerdata, journeyId)
        bannerdata.action?.run {
            val journeyId = currentJourneyUi()?.id
            advertisementsController.showBannerAd(bannerdata, journeyId)
        }
    }

    fun onAdBannerClosed() {
        analyticsService.track(BookedAnalyticsEvent.ActivePopupEvent())
        view?.hideAdBanner()
    }

    /**
     * Requires a current journey and an error with an id; if either is null, this throws. Success
     * does nothing here. On failure, the last error is cleared so the same error can be shown
     * again, and loading is replaced by an action error.
     */
    fun stopJourneyAfterError(transitionError: TransitionError) {
        view?.showPausing()
        currentJourneyUi()?.let {
            analyticsService.track(MibeNixRunningEvent.DismissibleErrorAcceptTapEvent(it.asset.asset))
        }
        val journeyId = currentJourneyUi()!!.id
        val errorId = transitionError.id!!
        RxSubscribers.subscribeCompletable(
            stopASJourneyUseCase.stopWithError(journeyId, errorId), {
                lastTransitionError = null
                loggerOf(this).logError(it, "Error sending stop action")
                view?.hideLoading()
                view?.showActionError()
            }, {}
        ).ignore()
    }

    fun onInfoDismissed() {
        currentJourneyUi()?.let {
            analyticsService.track(MibeNixRunningEvent.DismissibleErrorCancelTapEvent(it.asset.asset))
        }
        view?.hideLoading()
    }

    /**
     * Tracks the finish tap and navigates to the stop confirmation state carrying the journey.
     * Does nothing while Idle.
     */
    fun onJourneyDetailsClicked() {
        currentJourneyUi()?.let {
            analyticsService.track(
                MibeNixRunningEvent.JourneyFinishTapEvent(
                    it.asset.asset.id,
                    it.asset.asset.type.rawValue,
                    it.asset.asset.provider.name
                )
            )
            travelStateNavigator.navigateTo(
                TripUiState.MibeNixUiState.AssetActiveUiState.AssetStopConfirmationState(it)
            )
        }
    }

    fun onMovoHelpClicked() {
        view?.showMovoHelp()
    }

    override val mapMode: RideType
        get() = RideType.MibeNix

    /**
     * The journey is captured once, so both result callbacks report on the asset from the moment
     * of the click. This request is added to disposables, unlike the pause and stop requests.
     */
    fun onOpenTrunkClicked() {
        val journeyUi = currentJourneyUi() ?: return
        view?.setLoading(true)
        analyticsService.track(MibeNixRunningEvent.OpenTrunkTapEvent(journeyUi.asset.asset))
        RxSubscribers.subscribeCompletable(sendMibeNixAction.postAction(journeyUi.id, CarCommand.OPEN_TRUNK), {
            loggerOf(this).logError(it, "Error sending the open_trunk action")
            analyticsService.track(MibeNixRunningEvent.OpenTrunkFailEvent(journeyUi.asset.asset))
            view?.setLoading(false)
            view?.showOpenTrunkError()
        }, {
            view?.setLoading(false)
            analyticsService.track(MibeNixRunningEvent.OpenTrunkSuccessEvent(journeyUi.asset.asset))
        }).addTo(disposables)
    }

    override fun buildMapSettings(): MapConfiguration =
        MapConfiguration(showUserLocation = false)
    override val isCompassVisible: Boolean = false

    /**
     * Reapplies view details for the stored phase: preparation centres the map on the asset's
     * location with animation, running enables the action button, and idle does nothing.
     */
    override fun onPresenterStarted() {
        when (val state = viewState) {
            is RunningViewState.PreparationState -> {
                val loc = state.journeyUi!!.asset.asset.loc
                view?.centerMapToPosition(MapPoint(loc), true)
            }
            is RunningViewState.RunningState -> view?.enableActionButton()
            RunningViewState.IdleState -> {}
        }
    }

    /**
     * Runs on each state update during preparation. It renders and stores the phase, starts the
     * countdown unless one is active, then shows the preparation view and every unlocked hint
     * again. The end of the countdown calls showRunning with the same journey data.
     */
    fun showPreparation(preparationTimeInSeconds: Long, journeyUi: MibeNixJourneyUi) {
        val viewState = RunningViewState.PreparationState(journeyUi)
        view?.renderViewState(viewState)
        this.viewState = viewState

        // Throws if the journey has no start time.
        val elapsedTimeSinceJourneyStartInMillis = journeyUi.getStartedTimeElapsed(timeProvider.currentTimeMillis())!!
        startPreparationTimer(preparationTimeInSeconds, elapsedTimeSinceJourneyStartInMillis) {
            showRunning(preparationTimeInSeconds, journeyUi)
        }

        view?.showPreparationView()

        for (hint in journeyUi.asset.supportedAsset.hints.unlocked) {
            view?.showUnlockedHint(hint)
        }
    }

    fun showRunning(preparationTimeInSeconds: Long, journeyUi: MibeNixJourneyUi) {
        val viewState = RunningViewState.RunningState(journeyUi)
        view?.renderViewState(viewState)
        this.viewState = viewState

        val elapsedTimeSinceJourneyStartInMillis = journeyUi.getStartedTimeElapsed(timeProvider.currentTimeMillis())!!
        val elapsedTimeSinceStartInSeconds = TimeUtils.millisToSeconds(elapsedTimeSinceJourneyStartInMillis)
        // Running time excludes preparation: 90 s since start with 60 s of preparation starts the
        // clock at 30. When running is entered early because the phase was already RunningState,
        // for example at 40 s elapsed, the negative result is raised to 0.
        startRunningTimer((elapsedTimeSinceStartInSeconds - preparationTimeInSeconds).coerceAtLeast(0))
    }

    /**
     * Shows the pausing indicator when the journey state is PAUSING; otherwise, including while
     * Idle, loading is hidden.
     */
    fun updatePauseState() {
        when (currentJourneyUi()?.quaneVan) {
            AsStateName.PAUSING -> view?.showPausing()
            else -> view?.hideLoading()
        }
    }

    /**
     * A non-null, non-blank price becomes the format argument of the with-price text; a null or
     * blank price uses the text without a price.
     */
    fun showOutOfAreaTip(price: String?) {
        val text = if (price != null && price.isNotBlank()) {
            TextWrapper(R.string.movo_out_of_zone_tip_with_price to arrayOf(price))
        } else {
            TextWrapper(R.string.movo_out_of_zone_tip_without_price)
        }
        view?.showOutOfAreaTip(text)
    }

    fun isTimerActive(): Boolean {
        return !disposable.isDisposed
    }

    fun onAdBannerDismissed() {
        analyticsService.track(BookedAnalyticsEvent.ActiveConfirmTapEvent())
    }

    /**
     * Sends the running-view event with the banner shown, or with null when no banner is shown.
     * Nothing is sent while Idle.
     */
    private fun trackAdBannerShown(adBannerData: AdvertisementBanner2?) {
        currentJourneyUi()?.also {
            analyticsService.track(
                MibeNixRunningEvent.JourneyRunningViewEvent(
                    it.asset.asset.id,
                    it.asset.asset.type.rawValue,
                    it.asset.asset.provider.name,
                    adBannerData
                )
            )
        }
    }

    /**
     * Subscribes to updates for the cached journey id, or an empty id when none is cached. It
     * covers all state changes but only while the UI state is AsStarted, and each update goes
     * through showJourneyUi. A new subscription is added to disposables on every resume.
     */
    private fun loadTravelState() {
        RxSubscribers.subscribeObservable(
            subscribeToTravelStatesUIUseCase
                .executeOnlyForState<app.alvalin.TravelState.MibeNixState, TripUiState.MibeNixUiState.AssetActiveUiState>(
                    getCachedASStateUseCase.execute()?.id ?: "",
                    StateChangeFilter.RideStateChange.AllStateChanges,
                    onlyForState = UiStateName.AsStarted
                )
                .applySchedulersObservable(threadScheduler),
            onError = {
                loggerOf(this).logError(it, "Error getting the state")
            }, onNext = {
                showJourneyUi(it.state)
            }).addTo(disposables)
    }

    /**
     * Shows the out-of-area tip with the formatted extra cost when the asset is outside the
     * operation area; otherwise hides it.
     */
    fun showOperationAreaStatus(journeyUi: MibeNixJourneyUi) {
        if (journeyUi.asset.asset.outsideOfOperationArea) {
            showOutOfAreaTip(journeyUi.asset.supportedAsset.outsideOfAreaCostFormatted)
        } else {
            view?.hideOutOfAreaTip()
        }
    }

    /**
     * Once viewState is RunningState, it stays running even if the time check says otherwise, so a
     * later update never returns to preparation.
     */
    fun showPreparationOrRunning(journeyUi: MibeNixJourneyUi) {
        val preparationTimeInSeconds = journeyUi.asset.supportedAsset.preparationTime

        val elapsedTimeSinceJourneyStartInMillis = journeyUi.getStartedTimeElapsed(timeProvider.currentTimeMillis())!!
        if (isPreparationOver(
                preparationTimeInSeconds,
                elapsedTimeSinceJourneyStartInMillis
            ) || viewState is RunningViewState.RunningState
        ) {
            showRunning(preparationTimeInSeconds, journeyUi)
        } else {
            showPreparation(preparationTimeInSeconds, journeyUi)
        }
    }

    /**
     * An update without an error resets lastTransitionError to null, so a later equal error is
     * shown again. The error with id dismissible_error opens the dismissible dialog at most once.
     * Any other new error is tracked by its id, or an empty id when null, and shown as banner
     * content.
     */
    fun showTransitionError(journeyUi: MibeNixJourneyUi) {
        // Only an error that differs from the last handled one is shown; the handled one is remembered
        lastTransitionError = journeyUi.transitionError?.let { newTransitionError ->
            newTransitionError.takeIf { newTransitionError != lastTransitionError }?.also {
                if (it.id == "dismissible_error") {
                    if (!dismissibleErrorShown) {
                        dismissibleErrorShown = true
                        showDismissibleError(it)
                    }
                } else {
                    analyticsService.track(JourneyEvent.TransitionAlertView(it.id ?: ""))
                    view?.showAdBannerContent(it.image, it.title, it.subtitle, it.actionText)
                }
            }
            newTransitionError
        }
    }

    /**
     * Does nothing while Idle. Tracks the tap, shows the pausing state and sends PAUSE. Both
     * outcomes clear lastTransitionError so the next reported error is shown even if unchanged,
     * and a failure also hides loading and shows an action error.
     */
    fun onPauseClicked() {
        val journeyUi = currentJourneyUi() ?: return
        journeyUi.asset?.let {
            analyticsService.track(
                JourneyEvent.PauseTap(it.asset.id, it.asset.type.rawValue, it.asset.provider.name)
            )
            view?.showPausing()
            val journeyId = currentJourneyUi()!!.id
            RxSubscribers.subscribeCompletable(sendMovoActionUseCase.dispatch(journeyId, TripAction.PAUSE), {
                lastTransitionError = null
                loggerOf(this).logError(it, "Error sending pause action")
                view?.hideLoading()
                view?.showActionError()
            }, {
                lastTransitionError = null
            }).ignore()
        }
    }

}
