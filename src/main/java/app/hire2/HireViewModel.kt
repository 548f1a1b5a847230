/*
 * Presents a journey in its hire state. It subscribes to filtered journey state changes, reads the
 * hire payload carried by each state, and pushes carousel items, auction and counter-offer state,
 * the alsalor dialog, disclaimer, payment and map updates to the attached view. The lifecycle
 * order matters: onViewAttached builds the fixed content modules and starts ad and cancel-journey
 * collection, and onResumePresenter opens the state subscriptions and renders the current state.
 * onPausePresenter stops the counter-offer timer and clears the subscriptions bag, and
 * onDestroyPresenter clears the remaining bags and controllers. State such as currentHireState,
 * counterOfferViewState, auctionViewState and alsalorDialogState is replaced with immutable
 * copies, mostly through update helpers that also push the new value to the view. Rx streams and
 * timers run alongside coroutines launched in getScope(), and carousel cache work moves to
 * Dispatchers.Default.
 */
package app.hire2

import android.net.Uri
import actions.ActionIdentifier
import rider.ads.tracking.AnalyticsEventKey
import journey2.AdEvent
import ads.banner.BannerAdController
import advertisement2.AdvertisementBanner2 as AdBannerData
import analytics.AnalyticsRepository
import analytics.AnalyticsTracker
import analytics.AnalyticsEvent as CydazaEvent
import analytics2.AdAnalyticsEvent
import analytics2.AnalyticsService2
import app.applink2.AppLinkRouter
import app.auction.port.AuctionBidSource
import banner4.BannerData as Banner
import app.carousel.CarouselElement
import app.counteroffer.feed.CounterOfferFeedMessage
import app.counteroffer.feed.CounterOfferFeedState
import counteroffer2.CounterOffer
import counteroffer2.OfferAction
import counteroffer2.SendCounterOfferUseCase
import app.design.buttons.OverlayController
import progress.ProgressStatus
import app.error.toDialogAction
import app.disposal.DisposeBag
import app.disposal.addTo
import disposal.ignore as fireAndForget
import app.gardafen.AuthChallengeType as ErrorAction
import executor.TaskExecutor
import experiments.ExperimentVariantProvider
import app.hire.AuctionEvent
import app.hire.HireAnalyticsEvent
import app.hire.JourneyBaseNavigator
import app.hire.TransitionInfoData
import app.hire.VerificationNavigator
import app.hire.carousel.CarouselItemCache
import app.hire.carousel.CarouselItemFactory
import app.hire.carousel.toCarouselItem
import selvatix.CounterOfferUI
import selvatix.CounterOfferViewState
import app.websocket.monitoring.mapStopsToItems as buildItinerary
import app.journey9.JourneyAuthenticationEvent
import app.journey.creation.JourneyCreator
import app.journey.creation.GarraNexBStreamSource
import app.journey.creation.GarraNexFStreamSource
import journey.creation.CheckoutActions
import journey.creation.NordaVanUIQuery
import app.alerts.setupAuthenticationAnalyticsRetryEventV2 as trackErrorDismiss
import app.alerts.setupAuthenticationAnalyticsRetryEvent as trackErrorRetry
import app.state.recovery.StateRecovery
import app.journey.state2.HireCarousel
import app.journey.state2.ServiceType
import app.journey.state2.TransitionInfo
import app.journey.termination.TerminateLocallyUseCase
import app.journey3.NordaVan
import app.journey3.NordaVanException
import journey4.JourneySmartBoxModule
import journey4.BidState as SmartBoxEvent
import app.journey7.NordaVanHandler
import sylafen.CancelJourneyActions
import app.analytics.journey.BannerEvent
import journey2.JourneyContentModule
import app.garranex.GarraNexHandler
import app.verification.JourneyVerificationHandler
import app.quanevan.QuaneVan
import app.quanevan.RHQuaneVanUI
import logging3.logger
import app.loyalty4.IsLoyaltyBenefitEnabled
import app.map.overlay.MibeNixFlags
import app.map.overlay.MapPoint
import app.map.overlay.MapPointList
import app.map.overlay.ZoomLevel
import journey.tracking.JourneyTracker
import maps.route.RouteGeometry
import app.notification2.NotificationSettingsGateway
import app.oob.HireStateOob
import app.oob.OobPayload
import payment4.PaymentSummaryState
import payment7.GatewayType
import payments.psd2.Psd2Manager
import payments.psd2.Psd2ErrorMapper
import ui.map.MapPresenter
import app.presentation.navigation.UrlNavigator
import teltenor.OnboardingAction
import reachability.ReachabilityStatusSource
import app.remotesettings2.RemoteSettingsReader
import scheduling.SchedulerProvider2
import scheduling.applySchedulers
import ui.smartbox.TextEntryData
import app.state2.StateReader
import app.state2.StateWriter
import app.strings.StringProvider
import app.imageloader.TextWrapper
import app.tracking.StringListProvider
import app.transition2.TransitionInfoChecker
import app.transition2.TransitionInfoDeleter
import app.alvalin.MibeNixStateSource
import app.alvalin.StateChangeFilter
import app.alvalin.TravelState
import app.alvalin.TripUiState.RhUiState.RhActiveUiState.RhHireState
import app.alvalin.StateFilter
import app.alvalin.UiStateName
import app.ui.base.RideType
import app.alsalor.AlsalorDialogState
import app.alsalor.AlsalorDialogContract as AlsalorResult
import app.alsalor.AlsalorVisibilityResult
import alsalor.AlsalorError
import app.journey10.JourneyCache
import app.journey10.AlsalorJourneySource
import zalvalor.Alsalor
import account.CurrentUserRepository
import app.util.TimerFactory
import app.util.formatCurrency
import app.util.isAppDeepLink as isDeeplink
import app.util.isNotNull
import app.util.TimeUtils.secondsToMillis
import app.util.toSeconds
import viewstate.ViewStateSink
import com.cydaza.rider.R
import com.cydaza.rider.domain.auction.AuctionBid
import com.cydaza.rider.domain.auction.AuctionConfig
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.here.model.Disclaimer
import com.cydaza.rider.domain.state.StatePaymentMethod
import com.cydaza.rider.domain.state.Stop
import com.cydaza.rider.permission.AppPermission
import com.cydaza.rider.permission.PermissionAnalyticsEvent
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionRequester2
import com.cydaza.rider.permission.PermissionState
import app.banner.domain.Banner.BannerStyle as BannerType
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException
import java.io.StringReader
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ads.banner.BannerAdState
import advertisement2.AdvertisementState
import app.collections.immutable.toImmutableMap
import kotlinx.coroutines.Dispatchers as e1_2
import sylafen.CancelJourneyEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import logging3.loggerOf

/**
 * The constructor only stores collaborators and builds the initial state, the carousel cache and
 * the timers; no stream is subscribed until onViewAttached and onResumePresenter run.
 */
class HireViewModel(
    stateWrapper: StateRecovery,
    private val hireNavigator: JourneyBaseNavigator,
    private val webNavigator: UrlNavigator,
    private val subscribeToTravelStatesUIUseCase: MibeNixStateSource,
    private val resetNordaVanUIUseCase: CheckoutActions,
    private val getActiveNordaVanUIUseCase: NordaVanUIQuery,
    override val stateObservable: Psd2Manager,
    override val stateSource: GarraNexFStreamSource,
    private val terminateCurrentJourneyLocallyUseCase: TerminateLocallyUseCase,
    reachability: ReachabilityStatusSource,
    override val analytics: AnalyticsService2,
    private val appRouter: AppLinkRouter,
    override val createJourneyUseCase: JourneyCreator,
    private val resourcesProvider: StringProvider,
    private val timeMachine: TimerFactory,
    private val resultStateSaver: StateWriter,
    override val componentRegistry: StateReader,
    private val notificationManager: NotificationSettingsGateway,
    private val sendAuctionBid: AuctionBidSource,
    private val permissionChecker: PermissionRequester,
    private val permissionRequester: PermissionRequester2,
    private val sendCounterOfferAction: SendCounterOfferUseCase,
    private val viewStateSaver: ViewStateSink,
    private val getRemoteSettingsUseCase: RemoteSettingsReader,
    private val sendCydazaEventOnlyOnceUseCase: AnalyticsTracker,
    private val getCurrentUser: CurrentUserRepository,
    private val handleAutoZoomAnimationUseCase: JourneyTracker,
    private val isLoyaltyBenefitEnabled: IsLoyaltyBenefitEnabled,
    override val rxScheduler: SchedulerProvider2,
    private val cancelJourneyController: CancelJourneyActions,
    private val advertisementsController: BannerAdController,
    override val journeyRepository: AnalyticsRepository,
    override val sessionProvider: StringListProvider,
    private val getExperimentVariant: ExperimentVariantProvider,
    private val handleAlsalorFlagUseCase: JourneyCache,
    private val upsellJourneyUseCase: AlsalorJourneySource,
    private val hasTransitionInfoBeenShown: TransitionInfoChecker,
    private val markTransitionInfoAsShown: TransitionInfoDeleter,
    override val verificationApi: VerificationNavigator,
    override val verificationStore: GarraNexBStreamSource
) : MapPresenter<SearchingView>(reachability),
    NordaVanHandler,
    GarraNexHandler,
    JourneyVerificationHandler {

    // Set only through updateState in this class.
    override var verificationState: NordaVanException.ActionError? = null

    override fun updateState(state: NordaVanException.ActionError) {
        verificationState = state
    }

    // Index of the next map scene. startSceneRotation advances it modulo 4, so it runs 0, 1, 2, 3,
    // 0. showScene centres 0 on the pick-up stop and 2 on the drop-off stop, and fits 1 and 3 to
    // the whole route.
    private var sceneIndex = 0

    // Null until setupAuction runs. While it is null, updateAuctionState and the loading changes
    // in sendBid do nothing, and onCancelJourneyClicked reports that no auction is present.
    private var auctionViewState: AuctionState? = null

    // Epoch millis of the last accept request, which updateCounterOffers uses for a ten-second
    // grace window. 0 means no accept is pending, and with 0 the window has always passed.
    private var counterOfferSentAt: Long = 0L

    // Read from the state holder under UiStateName.RhHire at construction. serviceType() and
    // mapMode read this value and never the later currentHireState, so they keep the service type
    // and reserved flag of the first state.
    private val initialHireState: QuaneVan = stateWrapper.getOrCreateState(UiStateName.RhHire)

    override val disposables2 = DisposeBag()
    // Holds only the pending accept request, so acceptOffer can drop the result of an earlier
    // accept before it sends a new one.
    private val acceptOfferDisposables = DisposeBag()

    // pollingTimer drives the carousel rotation, counterOfferTimer the offer expiry check and
    // sceneTimer the map scene rotation. None of them runs until something subscribes to it.
    private val pollingTimer: Observable<Long> = timeMachine.interval(6L, 6L, TimeUnit.SECONDS)
    private val counterOfferTimer: Observable<Long> = timeMachine.interval(1L, 1L, TimeUnit.SECONDS)
    private val sceneTimer: Observable<Long> = timeMachine.interval(6L, 6L, TimeUnit.SECONDS)

    // startCounterOfferTimer clears this bag before it adds a new timer, so at most one expiry
    // timer runs; onPausePresenter clears it too.
    private val counterOfferSubscriptions = DisposeBag()
    override val subscriptions = DisposeBag()

    // Must stay below initialHireState, because serviceType() reads that property while this
    // initializer runs and would find it unset if the order were swapped.
    private val headerState = CarouselItemCache.create(
        alvaLinJourney = serviceType().isAlvaLin(),
        resourcesProvider = resourcesProvider
    )

    // Replaced by every emission of the initial-state and hire-state subscriptions. Journey ids,
    // stops, disclaimer and payment data for tracking and for the view are all read from here.
    private var currentHireState: QuaneVan = initialHireState

    override val mapMode: RideType by lazy {
        // A reserved initial state maps to AlvaLin, any other to None. This is evaluated once,
        // on first access.
        if (initialHireState.isReserved) RideType.AlvaLin else RideType.None
    }

    // Changed only through updateAlsalorState, which also pushes each new value to the view.
    private var alsalorDialogState = AlsalorDialogState()

    private val alsalorDisposables = DisposeBag()

    private var counterOfferViewState = CounterOfferViewState()

    // Queue that setAuctionConfig posts its auction updates to.
    private val mapVisibility = TaskExecutor.newQueued(true)

    val screenState: MibeNixFlags = MibeNixFlags(
        hasDisclaimer = false,
        showCounterOffer = false,
        showSmartBoxModule = false
    )

    // Ids of offers the rider rejected. updateCounterOffers drops them from every later offer
    // list, including offers whose reject request failed, and no shown code removes an id.
    private val rejectedOfferIds = mutableSetOf<String>()

    companion object {}

    // Runs on each view attach. It asks for notification permission, builds the fixed content
    // modules from the initial state, starts collecting ad and cancel-journey events, and shows
    // creating progress only when the initial state is named CREATING.
    override fun onViewAttached() {
        super.onViewAttached()
        checkNotificationPermission()
        setupModules()
        observeAdvertisementEvents()
        observeCancelJourneyEvents()
        showCreatingProgress(initialHireState.stateName)
    }

    // Opens the auction, carousel, hire-state and initial-state subscriptions on disposeBag, then
    // renders currentHireState straight away so the screen is filled before the first emission
    // arrives.
    override fun onResumePresenter() {
        super.onResumePresenter()
        observeErrors()
        subscribeToVerificationState()
        subscribeToInitialStateFlow(currentHireState)
        subscribeToHireState(currentHireState.journeyId)
        subscribeToCarousel()
        subscribeToAuctionState()
        renderHireState(currentHireState)
        view?.onQuaneVanChanged(currentHireState)
        refreshMap()
        showRiderName(currentHireState)
        // Runs the offer filter again on the offers kept from before, and restarts the expiry
        // timer if any remain, since onPausePresenter stopped it.
        refresh(counterOfferViewState.offers)
        // routeNordaVan gets two callbacks: one requests journey creation with a NordaVan, the
        // other terminates the journey locally.
        routeNordaVan({ nordaVan -> requestCreateJourney(nordaVan) }, { terminateJourneyLocally() })
    }

    override fun onPausePresenter() {
        super.onPausePresenter()
        // Stops the counter-offer expiry timer; refresh in onResumePresenter starts it again.
        counterOfferSubscriptions.clear()
        subscriptions.clear()
    }

    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        disposables2.clear()
        subscriptions.clear()
        acceptOfferDisposables.clear()
        alsalorDisposables.clear()
        cancelJourneyController.clear()
        advertisementsController.clear()
    }

    // After the interface's default handling, it adds an authenticating item to the carousel,
    // tracks the view and starts the PSD2 flow for the create-journey action. Each result of that
    // flow retries journey creation with the NordaVan carrying the new PSD2 state. A failure shows
    // the error, with an action mapped from the throwable, and then terminates the journey
    // locally.
    override fun handleError(error: NordaVanException.AuthenticationError.Psd2AuthenticationError) {
        super<GarraNexHandler>.handleError(error)
        getScope().launch {
            // Adding to the carousel cache runs on Dispatchers.Default; showing the returned item
            // resumes on the scope's own context.
            val item = withContext(Dispatchers.Default) { headerState.addItem(CarouselItemFactory.authenticatingItem(resourcesProvider)) }
            showCarouselItem(item)
        }
        analytics.track(JourneyAuthenticationEvent.AuthenticationViewEvent(error.nordaVan.journeyId, error.psd2AuthenticationState))
        stateObservable.start(error.psd2AuthenticationState, OnboardingAction.CREATE_JOURNEY)
            .subscribeBy(
                onError = { throwable ->
                    enqueueTask {
                        showNordaVanError(error.nordaVan, throwable, Psd2ErrorMapper.actionOf(throwable))
                        terminateJourneyLocally()
                    }
                },
                onNext = { result -> requestCreateJourney(error.nordaVan.withPsd2State(result)) }
            )
            .fireAndForget()
    }

    // The trackId comes from the first dialog action whose actionId matches. A null trackId skips
    // only the tap event; the upsell still runs.
    private fun handleActionResult(actionId: String, trackId: String?) {
        if (actionId == ActionIdentifier.Alsalor.key) {
            if (trackId != null) {
                trackAlsalorActionTap(trackId)
            }
            upsellJourney()
        }
        // Every action closes the dialog, not only the alsalor one.
        dismissAlsalor()
    }

    // Shows the dialog only when the alsalor is not expiring soon and the journey id is not yet in
    // the JourneyCache. markAlsalorShown adds the id there, so while the cache keeps it, each
    // journey sees the dialog at most once. Showing tracks the view, publishes visibility true,
    // and fills the dialog with the remaining time in seconds and one action per dialog action.
    private fun handleAlsalorState(alsalor: Alsalor?) {
        if (alsalor != null) {
            if (!alsalor.isExpiringSoon() && !isAlsalorAvailable()) {
                trackAlsalorAlertView(alsalor.dialog.trackId)
                markAlsalorShown()
                publishAlsalorShown()
                // Each action's click handler maps the clicked actionId back to its trackId and
                // goes through handleActionResult.
                updateAlsalorState {
                    copy(
                        isVisible = true,
                        timeRemaining = alsalor.getRemainingMillis().toSeconds(),
                        title = alsalor.dialog.title,
                        description = alsalor.dialog.message,
                        highlightDescription = alsalor.dialog.highlightMessage,
                        imageUrl = alsalor.dialog.imageUrl,
                        actions = alsalor.dialog.actions.map { action ->
                            action.toDialogAction(onClick = { actionId ->
                                handleActionResult(
                                    actionId,
                                    alsalor.dialog.actions.firstOrNull { it.actionId == actionId }?.trackId
                                )
                            })
                        }.toPersistentList()
                    )
                }
                return
            }
            // Any other alsalor state, including a missing one, hides a visible dialog through
            // expireAlsalor, which also tracks the expiry.
            dismissAlsalorIfVisible()
            return
        }
        dismissAlsalorIfVisible()
    }

    // Tracks a notification pre-allow view for the journey screen and shows the accept/reject
    // dialog. Accepting runs the system permission request; rejecting only tracks the tap.
    private fun requestLocationPermission() {
        analytics.track(PermissionAnalyticsEvent.NotificationsPreAllowViewEvent(PermissionAnalyticsEvent.PermissionScreen.JOURNEY))
        view?.showAcceptRejectDialog({ onLocationPermissionClicked(it) }, { onLocationPermissionDenied() })
    }

    private fun onLocationPermissionClicked(it: String) {
        val screen = PermissionAnalyticsEvent.PermissionScreen.JOURNEY
        analytics.track(PermissionAnalyticsEvent.NotificationsPreAllowTapEvent(true, screen))
        permissionRequester.requestFrom({ result -> onPermissionResultReceived(result) }, screen)
    }

    // Any outcome other than GRANTED leads, after a short delay, to a dialog that opens the app's
    // notification settings.
    private fun onPermissionResultReceived(result: PermissionRequester2.PermissionOutcome) {
        if (result != PermissionRequester2.PermissionOutcome.GRANTED) {
            showDelayedBanner()
        }
    }

    private fun onLocationPermissionDenied() {
        analytics.track(
            PermissionAnalyticsEvent.NotificationsPreAllowTapEvent(false, PermissionAnalyticsEvent.PermissionScreen.JOURNEY)
        )
    }

    // True once markAlsalorShown has cached the current journey id; handleAlsalorState reads it so
    // the dialog appears only once.
    private fun isAlsalorAvailable(): Boolean = handleAlsalorFlagUseCase.isJourneyCached(currentHireState.journeyId)

    // Hiding goes through expireAlsalor, so an expired event is tracked only when a visible dialog
    // is hidden.
    private fun dismissAlsalorIfVisible() {
        if (alsalorDialogState.isVisible) {
            expireAlsalor()
        }
    }

    // Listens for auction config changes on the current journey, leaving out creating states and
    // states that fail ValidAsap. A config in the payload sets the counter-offer prices, removes
    // the ad, saves the user offer feed and tracks the auction. No config, or a stream error,
    // shows a banner ad for the delivery or ride-hailing hire screen instead; on error,
    // setAuctionConfig(null) returns at once and leaves any existing auction as it is.
    private fun subscribeToAuctionState() {
        subscribeToTravelStatesUIUseCase.executeOnlyForState<TravelState.AlvaLinState, RhHireState>(
            currentHireState.journeyId,
            StateChangeFilter.DetailedStateChange.AuctionConfigChange,
            StateFilter.AlvaLinStateFilter.NoCreatingState
                .and(StateFilter.AlvaLinStateFilter.ValidAsap),
            UiStateName.RhHire
        )
            .applySchedulers(rxScheduler)
            .subscribeBy(
                onError = {
                    logger().error(it.localizedMessage ?: "")
                    setAuctionConfig(null)
                    advertisementsController.showBannerAdForScreen(
                        when (serviceType().isDelivery()) {
                            true -> AnalyticsEventKey.LOGISTICS_HIRE
                            false -> AnalyticsEventKey.RIDE_HAILING_HIRE
                        },
                        currentHireState.journeyId
                    )
                },
                onNext = {
                    val config = parseOob(it.state.stateOob)?.auctionConfig?.toDomain()
                    setAuctionConfig(config)
                    if (config != null) {
                        // The rider's current bid starts at the minimum price and the recommended
                        // label at the recommended price, both formatted in the config currency.
                        updateCounterOfferState {
                            copy(
                                currentBid = config.minPriceInCents.formatCurrency(config.currency),
                                recommended = config.recommendedPriceInCents.formatCurrency(config.currency)
                            )
                        }
                        view?.removeAdvertisement()
                        // Saved after currentBid is set, so the feed message carries the minimum
                        // price.
                        saveUserOfferFeed()
                        trackAuctionShownOnce(config)
                    } else {
                        advertisementsController.showBannerAdForScreen(
                            when (serviceType().isDelivery()) {
                                true -> AnalyticsEventKey.LOGISTICS_HIRE
                                false -> AnalyticsEventKey.RIDE_HAILING_HIRE
                            },
                            currentHireState.journeyId
                        )
                    }
                }
            )
            .addTo(disposeBag)
    }

    private fun initialHireStateChanges(journeyId: String): Observable<*> =
        subscribeToTravelStatesUIUseCase.executeOnlyForState<TravelState.AlvaLinState, RhHireState>(
            journeyId,
            StateChangeFilter.DetailedStateChange.JourneyCreated,
            StateFilter.AlvaLinStateFilter.NoCreatingState
                .and(StateFilter.AlvaLinStateFilter.ValidAsap),
            UiStateName.RhHire
        ).take(1L)

    // Collected in getScope() for as long as that scope lives; CallStateCollector handles each
    // BannerAdState.
    private fun observeAdvertisementEvents() {
        getScope().launch {
            observeAdvertisements().collect(CallStateCollector())
        }
    }

    private fun observeCancelJourneyEvents() {
        getScope().launch {
            cancelJourneyController.events.collect(ContactDriverEventCollector(this))
        }
    }

    // Carousel items come from the hire payload when it has any; otherwise defaultCarousel picks a
    // set, with bidding items when the payload has an auction config. The loading indicator shows
    // only for an Indeterminate progress type, and a missing carousel hides it. An error falls
    // back to the default set as if no auction were present.
    private fun subscribeToCarousel() {
        subscribeToTravelStatesUIUseCase.executeOnlyForState<TravelState.AlvaLinState, RhHireState>(
            currentHireState.journeyId,
            StateChangeFilter.DetailedStateChange.CarouselDataChange,
            StateFilter.AlvaLinStateFilter.NoCreatingState
                .and(StateFilter.AlvaLinStateFilter.ValidAsap),
            UiStateName.RhHire
        )
            .applySchedulers(rxScheduler)
            .subscribeBy(
                onError = {
                    logger().error("error obtaining the carousel $it")
                    showCarouselItems(defaultCarousel(false, serviceType().isAlvaLin()))
                },
                onNext = { journeyUI ->
                    val oob = parseOob(journeyUI.state.stateOob)
                    val carousel = oob?.hireCarousel?.toCarouselState()
                    val items = carousel?.items
                    view?.setLoadingIndicator(carousel?.progressType == HireCarousel.ProgressType.Indeterminate)
                    if (!items.isNullOrEmpty()) {
                        showCarouselItems(items.map { it.toCarouselItem() })
                    } else {
                        showCarouselItems(defaultCarousel(oob?.auctionConfig != null, serviceType().isAlvaLin()))
                    }
                }
            )
            .addTo(disposeBag)
    }

    // Every tap is tracked twice, through analytics and through the ad controller; only a banner
    // that has an action is opened.
    private fun onAdBannerClicked(bannerData: AdBannerData) {
        analytics.track(AdAnalyticsEvent.AdTapEvent(bannerData))
        advertisementsController.trackBannerEvent(bannerData, currentHireState.journeyId)
        if (bannerData.action != null) {
            advertisementsController.showBannerAd(bannerData, currentHireState.journeyId)
        }
    }

    // Each change in the union built by hireStateChanges replaces currentHireState before
    // rendering, so the helpers that updateFromOob calls see the new state. The Result of
    // updateFromOob is discarded, so a failure while applying the payload is silent.
    private fun subscribeToHireState(journeyId: String) {
        subscribeToTravelStatesUIUseCase.executeOnlyForState<TravelState.AlvaLinState, RhHireState>(
            journeyId,
            hireStateChanges(),
            StateFilter.AlvaLinStateFilter.NoCreatingState
                .and(StateFilter.AlvaLinStateFilter.ValidAsap),
            UiStateName.RhHire
        )
            .applySchedulers(rxScheduler)
            .subscribeBy(
                onError = { logger().error(it.localizedMessage ?: "") },
                onNext = { hireUI ->
                    currentHireState = hireUI.state
                    renderHireState(hireUI.state)
                    updateFromOob(hireUI.state)
                }
            )
            .addTo(disposeBag)
    }

    // Asks only when notifications are off and the gateway reports that a permission request is
    // needed. A denial falls back to the in-app pre-permission dialog.
    private fun checkNotificationPermission() {
        if (!notificationManager.areNotificationsAllowed() && notificationManager.isPermissionRequired()) {
            permissionChecker.requestPermission(AppPermission.NotificationPermission) { state ->
                if (state == PermissionState.DENIED) {
                    requestLocationPermission()
                }
            }
        }
    }

    // Errors become completion, so a failing local termination never reaches the subscriber.
    private fun terminateJourneyLocally() {
        terminateCurrentJourneyLocallyUseCase.execute()
            .onErrorComplete()
            .applySchedulers(rxScheduler)
            .subscribe()
            .fireAndForget()
    }

    // On each tick of pollingTimer, the carousel cache moves to its next item on
    // Dispatchers.Default and that item is shown. Only subscribeToInitialStateFlow starts this,
    // after its first emission.
    private fun startCarouselRotation() {
        pollingTimer.subscribe {
            getScope().launch {
                val item = withContext(Dispatchers.Default) { headerState.nextItem() }
                showCarouselItem(item)
            }
        }.addTo(disposeBag)
    }

    // Sends nothing until setupAuction has created auctionViewState. When sendBid calls this,
    // state.value still holds the value from before the new bid, because the value update is
    // launched afterwards. Prices are narrowed to Int.
    private fun trackAuctionOrderTap(amountInCents: Long) {
        val state = auctionViewState
        if (state != null) {
            analytics.track(
                AuctionEvent.AuctionOrderTapEvent(
                    journeyId = currentHireState.journeyId,
                    auctionPrice = amountInCents.toInt(),
                    recommendedAuctionPrice = state.value.toInt(),
                    fixedAuctionPriceVariation = state.step.toInt()
                )
            )
        }
    }

    private fun trackAuctionError() {
        analytics.track(AuctionEvent.AuctionErrorEvent())
    }

    private fun trackCounterOfferExpired(offer: CounterOfferUI) {
        analytics.track(
            HireAnalyticsEvent.CounterOfferExpired(
                counterOfferViewState.currentBid ?: "",
                offer.amount,
                counterOfferViewState.recommended ?: "",
                currentHireState.journeyId
            )
        )
    }

    // Only guest riders get the rider-name line; any other role hides that content.
    private fun showRiderName(state: QuaneVan) {
        if (state.getRiderType() == RHQuaneVanUI.RiderRole.GUEST) {
            view?.showText(
                resourcesProvider.getString(R.string.journey_flow_rider_name, state.rider.name)
            )
        } else {
            view?.hideContent()
        }
    }

    private fun trackCounterOfferPanelView() {
        analytics.track(
            HireAnalyticsEvent.CounterOfferPanelView(
                counterOfferViewState.currentBid ?: "",
                counterOfferViewState.recommended ?: "",
                currentHireState.journeyId
            )
        )
    }

    // Sent on every render, so each resume and each hire state change produces another HireView
    // event. The carousel id is always that of headerState.initialItem, not the item on screen.
    private fun trackHireView(state: QuaneVan) {
        analytics.track(
            HireAnalyticsEvent.HireView(
                state.journeyId,
                serviceType().value,
                headerState.initialItem.id,
                state.startType.value,
                state.stops.size
            )
        )
    }

    private fun trackAlsalorActionTap(trackId: String) {
        analytics.track(
            HireAnalyticsEvent.AlsalorAlertTap(trackId, getCurrentUser.getCurrentUser().id, currentHireState.journeyId)
        )
    }

    private fun trackAlsalorClose() {
        analytics.track(
            HireAnalyticsEvent.AlsalorCloseTap(getCurrentUser.getCurrentUser().id, currentHireState.journeyId)
        )
    }

    private fun trackAlsalorAlertView(trackId: String) {
        analytics.track(
            HireAnalyticsEvent.AlsalorAlertView(trackId, getCurrentUser.getCurrentUser().id, currentHireState.journeyId)
        )
    }

    private fun trackAlsalorExpired() {
        analytics.track(
            HireAnalyticsEvent.AlsalorExpired(getCurrentUser.getCurrentUser().id, currentHireState.journeyId)
        )
    }

    // Only tracks a view when ad data is present; it shows nothing itself.
    private fun showAdBanner(adBannerData: AdBannerData?) {
        if (adBannerData != null) {
            trackAdBannerView(adBannerData)
        }
    }

    private fun trackAdBannerView(adBannerData: AdBannerData) {
        analytics.track(
            HireAnalyticsEvent.AdBannerView(
                currentHireState.journeyId,
                currentHireState.serviceType.value,
                currentHireState.startType.value,
                currentHireState.stops.size,
                adBannerData
            )
        )
    }

    // Clearing alsalorDisposables stops any countdown from startAlsalorTimer before the hidden
    // result is published.
    private fun dismissAlsalor() {
        alsalorDisposables.clear()
        publishAlsalorHidden()
        updateAlsalorState { copy(isVisible = false) }
    }

    private fun expireAlsalor() {
        trackAlsalorExpired()
        dismissAlsalor()
    }

    private fun showCarouselItem(newItem: CarouselElement) {
        view?.showBannerItem(newItem)
    }

    // Applies the update only when an auction exists; with a null state nothing changes and the
    // view is not called. The new state is copied field by field into an Auction module for
    // showAuctionModule.
    private fun updateAuctionState(update: AuctionState.() -> AuctionState) {
        val state = auctionViewState?.update()
        auctionViewState = state
        if (state != null) {
            val params = JourneySmartBoxModule.Auction(
                state.step,
                state.value,
                state.minValue,
                state.maxValue,
                state.currency,
                state.enabled,
                state.loading,
                state.overlayState
            )
            view?.showAuctionModule(params)
        }
    }

    // Writes a visibility result for the current journey under the AlsalorResult key;
    // publishAlsalorShown writes true under the same key.
    private fun publishAlsalorHidden() {
        resultStateSaver.putState(AlsalorResult::class, AlsalorVisibilityResult(currentHireState.journeyId, false))
    }

    // Marks steps before activeIndex COMPLETED, the step at it ACTIVE and later steps EMPTY. For
    // activeIndex 1 and total 3, the list is COMPLETED, ACTIVE, EMPTY. An index at or past total
    // gives all COMPLETED, a negative index all EMPTY, and a total of 0 an empty list.
    private fun progressSteps(activeIndex: Int, total: Int): PersistentList<ProgressStatus> =
        (0 until total).map { index ->
            when {
                index == activeIndex -> ProgressStatus.ACTIVE
                index < activeIndex -> ProgressStatus.COMPLETED
                else -> ProgressStatus.EMPTY
            }
        }.toPersistentList()

    // With no current bid, the message is built from an empty string.
    private fun saveUserOfferFeed() {
        val offer = counterOfferViewState.currentBid ?: ""
        val message = resourcesProvider.getString(R.string.counter_offer_success_feed_user_offer, offer)
        viewStateSaver.saveViewState(CounterOfferFeedState::class, CounterOfferFeedMessage(currentHireState.journeyId, message))
    }

    // Replaces the cache items, then shows the cache's current item with a progress bar whose
    // length is maxPriority plus one and whose active step is the item's step. With maxPriority 2
    // and step 0, the bar shows three steps: ACTIVE, EMPTY, EMPTY. The three cache calls run one
    // after another on Dispatchers.Default.
    private fun showCarouselItems(items: List<CarouselElement>) {
        getScope().launch {
            withContext(Dispatchers.Default) { headerState.updateItems(items) }
            val item = withContext(Dispatchers.Default) { headerState.currentItem() }
            val lastIndex = withContext(Dispatchers.Default) { headerState.maxPriority() }
            val progress = progressSteps(item.step, lastIndex + 1)
            showCarouselItem(item)
            view?.observeProgress(progress)
        }
    }

    // Each change is applied as a copy and pushed to the view at once.
    private fun updateCounterOfferState(update: CounterOfferViewState.() -> CounterOfferViewState) {
        counterOfferViewState = counterOfferViewState.update()
        view?.setCounterOfferViewState(counterOfferViewState)
    }

    // An auction takes precedence over the AlvaLin flag; with neither, pack-reminder items are
    // used.
    private fun defaultCarousel(auction: Boolean, alvaLin: Boolean): List<CarouselElement> {
        if (auction) {
            return CarouselItemFactory.biddingItems(resourcesProvider)
        }
        if (alvaLin) {
            return CarouselItemFactory.searchingItems(resourcesProvider)
        }
        return CarouselItemFactory.packReminderItems(resourcesProvider)
    }

    private fun markAlsalorShown() {
        handleAlsalorFlagUseCase.cacheJourney(currentHireState.journeyId)
    }

    // Keeps offers that are neither expiring soon nor rejected, then decides what happens to the
    // selected offer, the one in the current list whose id is acceptingId. If it is still in the
    // new list, acceptingId stays. If it is gone but the accept was sent less than ten seconds
    // ago, the old offer is appended back. Otherwise acceptingId is cleared. For example, with the
    // accept sent at 100000 and now 105000, a vanished offer stays; at 111000 it is dropped.
    private fun updateCounterOffers(offers: List<CounterOfferUI>) {
        val now = Date().time
        val selected = counterOfferViewState.offers.firstOrNull { it.id == counterOfferViewState.acceptingId }
        val valid = offers
            .filter { offer ->
                !offer.isExpiringSoon && !rejectedOfferIds.contains(offer.id)
            }
            .toPersistentList()

        val selectedStillAvailable = valid.any { it.id == selected?.id }
        val withinGracePeriod = now < counterOfferSentAt + secondsToMillis(10)
        // The panel view is tracked only on the change from no offers to some.
        if (counterOfferViewState.offers.isEmpty() && valid.isNotEmpty()) {
            trackCounterOfferPanelView()
        }

        counterOfferViewState = when {
            selected != null && selectedStillAvailable -> {
                counterOfferViewState.copy(offers = valid)
            }

            selected != null && withinGracePeriod -> {
                counterOfferViewState.copy(
                    acceptingId = selected.id,
                    offers = valid.add(selected)
                )
            }

            else -> {
                counterOfferViewState.copy(acceptingId = null, offers = valid)
            }
        }
        view?.setCounterOfferViewState(counterOfferViewState)
    }

    // Taken from the initial state, so callers never see a later change of service type.
    private fun serviceType(): ServiceType = initialHireState.serviceType

    private fun publishAlsalorShown() {
        resultStateSaver.putState(AlsalorResult::class, AlsalorVisibilityResult(currentHireState.journeyId, true))
    }

    private fun openDeeplink(url: String) {
        appRouter.handleUri(Uri.parse(url))
    }

    // Errors from the tracker complete quietly and the send is not repeated here.
    private fun trackAuctionShownOnce(auctionConfig: AuctionConfig) {
        sendCydazaEventOnlyOnceUseCase.track(
            currentHireState.journeyId,
            CydazaEvent.AuctionOrderEvent(
                auctionConfig.minPriceInCents.toInt(),
                auctionConfig.recommendedPriceInCents.toInt(),
                auctionConfig.minPriceInCents.toInt(),
                Date(),
                currentHireState.journeyId,
                getCurrentUser.getCurrentUser().id,
                auctionConfig.currency
            )
        )
            .onErrorComplete()
            .subscribe()
            .addTo(disposeBag)
    }

    private fun updateAlsalorState(update: AlsalorDialogState.() -> AlsalorDialogState) {
        alsalorDialogState = alsalorDialogState.update()
        view?.showAlsalorStatus(alsalorDialogState)
    }

    private fun openWebUrl(title: String, url: String) {
        webNavigator.openUrl(
            TextWrapper(title),
            url
        )
    }

    // Each tick reads the offers on screen, tracks every offer that is expiring soon, and runs
    // updateCounterOffers again to drop them. The empty check uses the list read before that
    // update, so when the last offers expire the timer stops one tick later.
    private fun startCounterOfferTimer() {
        counterOfferSubscriptions.clear()
        counterOfferTimer.subscribe {
            val offers = counterOfferViewState.offers
            if (offers.any { it.isExpiringSoon }) {
                offers.filter { it.isExpiringSoon }.forEach { trackCounterOfferExpired(it) }
                updateCounterOffers(offers)
            }
            if (offers.isEmpty()) {
                counterOfferSubscriptions.clear()
            }
        }.addTo(counterOfferSubscriptions)
    }

    // Success shows the fetched result as an info message. Failure publishes visibility true and
    // shows a timeout message for ExpiredError and a generic message for any other error.
    private fun upsellJourney() {
        upsellJourneyUseCase.fetchAlsalorJourney(currentHireState.journeyId)
            .applySchedulers(rxScheduler)
            .subscribeBy(
                onError = {
                    publishAlsalorShown()
                    val message = if (it == AlsalorError.ExpiredError) {
                        R.string.alsalor_action_error_timeout
                    } else {
                        R.string.alsalor_action_error_generic
                    }
                    view?.showMessage(resourcesProvider.getString(message))
                },
                onSuccess = { view?.showInfoMessage(it.result) }
            )
            .addTo(disposeBag)
    }

    // A TimeoutException navigates back, asks for reconfirmation and tracks a separate timeout
    // event; any other error asks for confirmation. The error view event is tracked in both cases.
    private fun showNordaVanError(nordaVan: NordaVan?, error: Throwable, action: ErrorAction) {
        if (error is TimeoutException) {
            hireNavigator.navigateBack()
            view?.requestReconfirmation(nordaVan, action)
            analytics.track(JourneyAuthenticationEvent.AuthenticationTimeoutEvent(nordaVan?.journeyId, action))
        } else {
            view?.requestConfirmation(nordaVan, action)
        }
        analytics.track(JourneyAuthenticationEvent.AuthenticationErrorViewEvent(nordaVan?.journeyId, action))
    }

    // Converts domain offers to UI offers and goes through refresh, so the filter and the expiry
    // timer apply to pushed offers too.
    private fun handleCounterOffers(counterOffers: List<CounterOffer>) {
        refresh(counterOffers.map { CounterOfferUI.fromCounterOffer(it) })
    }

    // A missing disclaimer clears the banner by passing null for both the banner and the link.
    private fun showDisclaimer(disclaimer: Disclaimer?) {
        if (disclaimer != null) {
            val banner = disclaimer.toBanner()
            view?.showBanner(banner, disclaimer.disclaimerMoreInfo?.deeplink)
        } else {
            view?.showBanner(null, null)
        }
    }

    // Only the literal state name CREATING shows the initial carousel item with a three-step bar
    // whose first step is active.
    private fun showCreatingProgress(stateUIName: String) {
        if (stateUIName == "CREATING") {
            showCarouselItem(headerState.initialItem)
            view?.observeProgress(persistentListOf(ProgressStatus.ACTIVE, ProgressStatus.EMPTY, ProgressStatus.EMPTY))
        }
    }

    // An empty list still runs updateCounterOffers, which can clear the panel, but starts no
    // timer.
    private fun refresh(offers: List<CounterOfferUI>) {
        updateCounterOffers(offers)

        if (offers.isNotEmpty()) {
            startCounterOfferTimer()
        }
    }

    private fun updateFromOob(state: QuaneVan): Result<Unit> = runCatching {
        val oob = parseOob(state.stateOob)
        val counterOffers = oob?.counterOffers?.mapNotNull {
            it.toDomain(state.createdAt.time, state.receivedAtLocalTime)
        }
        handleCounterOffers(counterOffers ?: emptyList())
        handleAlsalorState(oob?.alsalorConfig?.toDialogState(state.createdAt.time, state.receivedAtLocalTime))
        showTransitionInfo(oob?.transitionInfo?.toTransitionInfo())
        showTimeToAssign(oob?.timeToAssign)
    }

    // Reads the hire payload sent along with the journey state; malformed payloads are ignored
    private fun parseOob(map: Map<String, *>?): HireStateOob? {
        // A state with no payload yields null without building a Gson instance.
        if (map == null) return null
        val gson = Gson()
        // The map is serialised to JSON and read back through Gson's adapter for HireStateOob.
        // Only IllegalArgumentException, IOException and JsonSyntaxException map to null; other
        // runtime errors reach the caller.
        val payload: OobPayload? = try {
            val reader = JsonReader(StringReader(gson.toJson(map)))
            gson.getAdapter(TypeToken.get(HireStateOob::class.java)).read(reader)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IOException) {
            null
        } catch (e: JsonSyntaxException) {
            null
        }
        return payload as HireStateOob?
    }

    // Shows the initial carousel item at once, then takes only the first JourneyCreated change.
    // That state replaces currentHireState, resets the checkout UI, refreshes the map, draws the
    // stop routes and starts the carousel and scene rotations, which start nowhere else.
    private fun subscribeToInitialStateFlow(initialState: QuaneVan) {
        showCarouselItem(headerState.initialItem)
        subscribeToTravelStatesUIUseCase.executeOnlyForState<TravelState.AlvaLinState, RhHireState>(
            initialState.journeyId,
            StateChangeFilter.DetailedStateChange.JourneyCreated,
            StateFilter.AlvaLinStateFilter.NoCreatingState
                .and(StateFilter.AlvaLinStateFilter.ValidAsap),
            UiStateName.RhHire
        )
            .take(1L)
            .applySchedulers(rxScheduler)
            .subscribeBy(
                onError = { logger().error(it.message ?: "") },
                onNext = { stateUI ->
                    currentHireState = stateUI.state
                    resetNordaVanUIUseCase.resetToDefault()
                    refreshMap()
                    view?.onQuaneVanChanged(stateUI.state)
                    startCarouselRotation()
                    startSceneRotation()
                    renderHireState(stateUI.state)
                    drawStopsRoute(stateUI.state.stops)
                }
            )
            .addTo(disposeBag)
    }

    private fun renderHireState(state: QuaneVan) {
        trackHireView(state)
        showDisclaimer(state.disclaimer)
        updatePaymentInfo(state.price?.priceFormatted, state.paymentMethod)
    }

    // Shows the info only when the checker reports its id as not yet shown; a checker error counts
    // as not shown. A missing info hides the view's transition info.
    private fun showTransitionInfo(transitionInfo: TransitionInfo?) {
        if (transitionInfo != null) {
            hasTransitionInfoBeenShown.hasTransitionInfo(transitionInfo.id)
                .applySchedulers(rxScheduler)
                .onErrorReturnItem(false)
                .subscribe { shown ->
                    if (!shown) {
                        view?.showTransitionInfo(
                            TransitionInfoData(transitionInfo.id, transitionInfo.title, transitionInfo.description)
                        )
                    } else {
                        view?.showTransitionInfo(null)
                    }
                }
                .addTo(disposeBag)
            return
        }
        view?.showTransitionInfo(null)
    }

    // Waits 300 ms before offering the dialog that opens notification settings.
    private fun showDelayedBanner() {
        timeMachine.timer2(300L, TimeUnit.MILLISECONDS)
            .applySchedulers(rxScheduler)
            .subscribe {
                view?.showAcceptDialog { notificationManager.openAppNotificationSettings() }
            }
            .fireAndForget()
    }

    // Collects the non-empty route of each stop and merges them. The view gets a route only when
    // the merge has more than one point; otherwise it gets null and draws none.
    fun drawStopsRoute(stops: List<Stop>) {
        val routes = stops.mapNotNull { stop ->
            stop.route?.takeIf { it.isNotEmpty() }
        }
        val route = RouteGeometry.mergeRoutes(routes)
        view?.drawRoute(if (route.size > 1) route else null)
    }

    // Builds the auction state and the module for the view from the same config. Both start at the
    // recommended price, not loading, and share one new OverlayController. Any previous
    // auctionViewState is replaced.
    fun setupAuction(auctionConfig: AuctionConfig, enabled: Boolean) {
        val overlayState = OverlayController()
        auctionViewState = AuctionState(
            step = auctionConfig.stepInCents,
            value = auctionConfig.recommendedPriceInCents,
            minValue = auctionConfig.minPriceInCents,
            maxValue = auctionConfig.maxPriceInCents,
            currency = auctionConfig.currency,
            enabled = enabled,
            loading = false,
            overlayState = overlayState
        )
        val params = JourneySmartBoxModule.Auction(
            auctionConfig.stepInCents,
            auctionConfig.recommendedPriceInCents,
            auctionConfig.minPriceInCents,
            auctionConfig.maxPriceInCents,
            auctionConfig.currency,
            enabled,
            false,
            overlayState
        )
        view?.showModule(params)
    }

    // Scenes rotate between pick-up, route and drop-off
    fun showScene(sceneIndex: Int) {
        // Index 0 centres the map on the first pick-up stop and index 2 on the first drop-off
        // stop, both at maximum zoom. Every other index fits the route. A missing stop or point
        // leaves the map unchanged for that scene.
        when (sceneIndex) {
            0 -> currentHireState.stops.firstOrNull { it.isPickUp }?.point?.let { focusOnPoint(it) }
            2 -> currentHireState.stops.firstOrNull { it.isDropOff }?.point?.let { focusOnPoint(it) }
            else -> showRouteOnMap()
        }
    }

    // With a description, the title is kept and the description is used. Without one, the title
    // moves into the description slot and the banner title is null; a disclaimer titled A with no
    // description gives an untitled banner reading A.
    fun Disclaimer.toBanner(): Banner {
        val bannerTitle = if (description != null) title else null
        return Banner(
            title = bannerTitle,
            description = description ?: title,
            leftIconUrl = iconUrl,
            actionText = disclaimerMoreInfo?.text,
            style = Banner.Style.Featured
        )
    }

    fun focusOnPoint(point: Point) {
        view?.centerMap(MapPoint(point), ZoomLevel.MAX)
    }

    // A null link does nothing. Tracking needs a current disclaimer, but the link opens without
    // one. App deep links go to the in-app router; any other link goes to the web navigator,
    // titled by the disclaimer title, then its description, then an empty string.
    fun onBannerLinkTapped(url: String?) {
        if (url == null) {
            return
        }
        val disclaimer = currentHireState.disclaimer
        if (disclaimer != null) {
            analytics.track(
                BannerEvent.BannerInfoTapEvent(
                    BannerEvent.BannerSource.HIRE,
                    BannerType.FEATURED.value,
                    disclaimer.type.value
                )
            )
        }
        if (url.isDeeplink()) {
            openDeeplink(url)
            return
        }
        val title = currentHireState.disclaimer?.title ?: currentHireState.disclaimer?.description ?: ""
        openWebUrl(title, url)
    }

    // Flattens all stop routes into one point list. With fewer than two points it fits the stop
    // positions instead, so a journey without route data still frames its stops.
    fun showRouteOnMap() {
        val stops = currentHireState.stops

        val route = stops.mapNotNull { stop -> stop.route }.flatten()

        if (route.size < 2) {
            view?.fitBounds(MapPointList(stops.map { stop -> MapPoint(stop.point) }))
        } else {
            view?.fitBounds(MapPointList(route.map { location ->
                MapPoint(
                    location.first,
                    location.second
                )
            }))
        }
    }

    // The last argument tells the controller whether an auction has been set up.
    fun onCancelJourneyClicked() {
        cancelJourneyController.onCancelJourneyPressed(currentHireState, true, auctionViewState.isNotNull())
    }

    fun onAlsalorCloseClicked() {
        trackAlsalorClose()
        dismissAlsalor()
    }

    fun onCounterOfferPanelClosed() {
        analytics.track(
            HireAnalyticsEvent.CounterOfferPanelClose(
                counterOfferViewState.currentBid ?: "",
                counterOfferViewState.recommended ?: "",
                currentHireState.journeyId
            )
        )
    }

    // setupModules calls this before the auction stream has emitted. A config already in the
    // current payload shows a disabled auction with the loading indicator on, and setAuctionConfig
    // enables it later.
    fun showInitialAuction() {
        val config = parseOob(currentHireState.stateOob)?.auctionConfig?.toDomain()
        if (config != null) {
            view?.setLoadingIndicator(true)
            setupAuction(config, false)
        }
    }

    // Load-success events need no action here.
    fun onJourneyContentEvent(event: AdEvent) {
        when (event) {
            is AdEvent.AdvertisementClicked -> onAdBannerClicked(event.advertisement)
            is AdEvent.AdvertisementLoadSuccess -> {}
            is AdEvent.BannerLinkTap -> onBannerLinkTapped(event.link)
        }
    }

    // Combines the change kinds that subscribeToHireState re-renders on; auction config and
    // carousel changes have their own subscriptions.
    fun hireStateChanges(): StateChangeFilter<TravelState.AlvaLinState> =
        StateChangeFilter.DetailedStateChange.DetailedNewStateChange
            .or(StateChangeFilter.DetailedStateChange.PaymentMethodChange)
            .or(StateChangeFilter.DetailedStateChange.AlsalorChange)
            .or(StateChangeFilter.DetailedStateChange.TransitionInfoChange)
            .or(StateChangeFilter.DetailedStateChange.TimeToAssignChange)
            .or(StateChangeFilter.DetailedStateChange.CounterOffersChange)

    // Slot 0 holds the disclaimer banner; the module is placed even when the banner and link are
    // null.
    fun showDisclaimerBanner() {
        val disclaimer = currentHireState.disclaimer
        val banner = if (disclaimer != null) disclaimer.toBanner() else null
        val deeplink = currentHireState.disclaimer?.disclaimerMoreInfo?.deeplink
        view?.showModuleAt(0, JourneyContentModule.Banner(banner, deeplink, true))
    }

    fun onNordaVanErrorRetry(nordaVan: NordaVan?, action: ErrorAction) {
        analytics.trackErrorRetry(nordaVan, action)
    }

    fun onNordaVanErrorDismiss(nordaVan: NordaVan?, action: ErrorAction) {
        analytics.trackErrorDismiss(nordaVan, action)
    }

    fun showItinerary() {
        val module = JourneyContentModule.Itinerary(buildItinerary(resourcesProvider, currentHireState.stops), true)
        view?.showModuleAt(2, module)
    }

    // Only Bid events are handled; the rest are ignored.
    fun onSmartBoxEvent(event: SmartBoxEvent) {
        if (event is SmartBoxEvent.Bid) {
            sendBid(event.amount, event.currency, event.stepInCents, event.overlayState)
        }
    }

    // Places content modules at fixed slots: disclaimer at 0, itinerary at 2, payment at 3 and
    // sustainability at 4. The auction goes through showModule, so it takes no slot index here.
    fun setupModules() {
        showInitialAuction()
        showDisclaimerBanner()
        showItinerary()
        showPaymentModule()
        showSustainabilityModule()
    }

    // onErrorComplete turns errors from marking the info as shown into completion.
    fun onTransitionInfoClosed(actionId: String) {
        markTransitionInfoAsShown.deleteTransitionInfo(actionId)
            .onErrorComplete()
            .applySchedulers(rxScheduler)
            .subscribe { view?.showTransitionInfo(null) }
            .addTo(disposeBag)
    }

    fun showPaymentModule() {
        val paymentInfo = buildPaymentInfo(currentHireState.price?.priceFormatted, currentHireState.paymentMethod)
        view?.showModuleAt(3, JourneyContentModule.Payment(paymentInfo, false))
    }

    fun showSustainabilityModule() {
        view?.showModuleAt(4, JourneyContentModule.Sustainability(false))
    }

    // Replaces any running countdown. Each tick computes startTime minus the tick value, clamped
    // at zero. With startTime 30, a tick of 29 leaves 1 and a tick of 30 expires the dialog.
    // expireAlsalor clears alsalorDisposables, which ends this timer.
    fun startAlsalorTimer(startTime: Long) {
        alsalorDisposables.clear()
        timeMachine.interval(1L, 1L, TimeUnit.SECONDS)
            .subscribeBy(
                onError = { logger().error(it, "Error trying to show alsalor dialog timer") },
                onNext = { tick ->
                    val remaining = (startTime - tick).coerceAtLeast(0L)
                    if (remaining <= 0L) {
                        expireAlsalor()
                    } else {
                        updateAlsalorState { copy(timeRemaining = remaining) }
                    }
                }
            )
            .addTo(alsalorDisposables)
    }

    // Shows the current scene, then advances the index. Index 3 fits the route again, so the cycle
    // is pick-up, route, drop-off, route.
    fun startSceneRotation() {
        sceneTimer.subscribe {
            showScene(sceneIndex)
            sceneIndex = (sceneIndex + 1) % 4
        }.addTo(disposeBag)
    }

    // A null config is ignored, so any existing auction is kept. Otherwise the work is posted to
    // mapVisibility. An existing auction takes the new prices and currency, becomes enabled and
    // stops loading, and keeps its overlay. With no auction yet, an enabled one is built.
    fun setAuctionConfig(auctionConfig: AuctionConfig?) {
        if (auctionConfig == null) {
            return
        }
        mapVisibility.post {
            if (auctionViewState != null) {
                updateAuctionState {
                    copy(
                        step = auctionConfig.stepInCents,
                        value = auctionConfig.recommendedPriceInCents,
                        minValue = auctionConfig.minPriceInCents,
                        maxValue = auctionConfig.maxPriceInCents,
                        currency = auctionConfig.currency,
                        enabled = true,
                        loading = false
                    )
                }
            } else {
                setupAuction(auctionConfig, true)
            }
        }
    }

    // Every action is tracked first. reject_all marks all shown offers as declining and rejects
    // them in one request. Whether that request succeeds or fails, the ids go into
    // rejectedOfferIds, refresh drops them and the declining marks are cleared. cancel_journey
    // cancels the journey; any other id is only tracked.
    fun onCounterOfferPanelAction(actionId: String) {
        analytics.track(
            HireAnalyticsEvent.CounterOfferPanelAction(
                counterOfferViewState.currentBid ?: "",
                actionId,
                counterOfferViewState.recommended ?: "",
                currentHireState.journeyId
            )
        )
        if (actionId == "reject_all") {
            val offerIds = counterOfferViewState.offers.map { it.id }
            updateCounterOfferState { copy(decliningIds = offerIds.toPersistentSet()) }
            sendCounterOfferAction.rejectOffers(offerIds)
                .onErrorReturnItem(emptyList())
                .subscribe { _ ->
                    rejectedOfferIds.addAll(offerIds)
                    refresh(counterOfferViewState.offers)
                    updateCounterOfferState { copy(decliningIds = persistentSetOf()) }
                }
                .fireAndForget()
            return
        }
        if (actionId == "cancel_journey") {
            cancelJourneyController.cancelJourney(currentHireState.journeyId)
        }
    }

    // Marks the offer as declining before the request. The request result is ignored and errors
    // become false, so the offer is added to rejectedOfferIds and removed locally even when the
    // call fails.
    fun rejectOffer(offerId: String) {
        updateCounterOfferState { copy(decliningIds = (counterOfferViewState.decliningIds + offerId).toPersistentSet()) }
        val offer = counterOfferViewState.offers.firstOrNull { it.id == offerId }
        if (offer != null) {
            analytics.track(
                HireAnalyticsEvent.CounterOfferReject(
                    counterOfferViewState.currentBid ?: "",
                    offer.amount,
                    counterOfferViewState.recommended ?: "",
                    currentHireState.journeyId
                )
            )
        }
        sendCounterOfferAction.sendAction(OfferAction.Reject, offerId)
            .onErrorReturnItem(false)
            .subscribe { _ ->
                rejectedOfferIds.add(offerId)
                refresh(counterOfferViewState.offers)
                // Removes only this id, so other offers still being declined keep their marks.
                updateCounterOfferState { copy(decliningIds = (counterOfferViewState.decliningIds - offerId).toPersistentSet()) }
            }
            .fireAndForget()
    }

    // Sets the auction to loading, then creates the bid. On completion, the bid becomes the
    // rider's current bid, the feed message and tap event are recorded, and the auction value
    // moves to the amount. On error, only the loading flag is reset. Both auction updates after
    // the request are launched in getScope().
    fun sendBid(amount: Long, currency: String, stepInCents: Long, overlayState: OverlayController) {
        updateAuctionState { copy(loading = true) }
        sendAuctionBid.createBid(currentHireState.journeyId, AuctionBid(amount, currency, stepInCents))
            .applySchedulers(rxScheduler)
            .subscribeBy(
                onError = {
                    trackAuctionError()
                    getScope().launch {
                        updateAuctionState { copy(loading = false) }
                    }
                },
                onComplete = {
                    updateCounterOfferState { copy(currentBid = amount.formatCurrency(currency)) }
                    saveUserOfferFeed()
                    trackAuctionOrderTap(amount)
                    getScope().launch {
                        updateAuctionState { copy(value = amount, loading = false) }
                    }
                }
            )
            .addTo(disposeBag)
    }

    // No payment method gives no summary. The label is the method's own label; without one, a cash
    // gateway gets the default cash string and any other gateway gets none. The last field flags
    // cash by comparing the gateway with the value of GatewayType.CASH.
    fun buildPaymentInfo(
        price: String?,
        paymentMethod: StatePaymentMethod?
    ): PaymentSummaryState? {
        if (paymentMethod != null) {
            val default = resourcesProvider.getString(R.string.journey_default_cash_label)
            val label = paymentMethod.label ?: if (paymentMethod.gateway == GatewayType.CASH.value) default else null
            return PaymentSummaryState(
                price,
                paymentMethod.label ?: label,
                paymentMethod.labelIcon,
                paymentMethod.iconUrl,
                paymentMethod.extraInfo,
                paymentMethod.gateway == GatewayType.CASH.value
            )
        }
        return null
    }

    fun observeAdvertisements(): Flow<BannerAdState> = advertisementsController.getState()

    fun updatePaymentInfo(price: String?, paymentMethod: StatePaymentMethod?) {
        view?.showPaymentSummary(buildPaymentInfo(price, paymentMethod))
    }

    // A null time passes null to the view; otherwise the text entry shows the assign label with
    // the given time.
    fun showTimeToAssign(timeToAssign: String?) {
        view?.showSmartBoxModule(timeToAssign?.let {
            JourneySmartBoxModule.TextEntry(
                TextEntryData(
                    resourcesProvider.getString(R.string.journey_hire_smart_box_assign_label),
                    null,
                    it
                )
            )
        })
    }

    // Sets acceptingId first so updateCounterOffers treats this offer as selected, and stamps
    // counterOfferSentAt before the request to open the grace window. Clearing
    // acceptOfferDisposables drops the result of any earlier accept still pending. Success stamps
    // the time again. Failure, including an error turned into false, sets the stamp to 0 to close
    // the window, clears acceptingId, restores the user offer feed and shows an error.
    fun acceptOffer(offerId: String) {
        updateCounterOfferState { copy(acceptingId = offerId) }
        val offer = counterOfferViewState.offers.firstOrNull { it.id == offerId }
        if (offer != null) {
            val message = resourcesProvider.getString(R.string.counter_offer_success_feed_driver_offer, offer.amount)
            viewStateSaver.saveViewState(CounterOfferFeedState::class, CounterOfferFeedMessage(currentHireState.journeyId, message))
            analytics.track(
                HireAnalyticsEvent.CounterOfferAccept(
                    counterOfferViewState.currentBid ?: "",
                    offer.amount,
                    counterOfferViewState.recommended ?: "",
                    currentHireState.journeyId
                )
            )
        }
        counterOfferSentAt = Date().time
        acceptOfferDisposables.clear()
        sendCounterOfferAction.sendAction(OfferAction.Accept, offerId)
            .onErrorReturnItem(false)
            .subscribe { success ->
                if (success) {
                    counterOfferSentAt = Date().time
                } else {
                    saveUserOfferFeed()
                    counterOfferSentAt = 0L
                    view?.showMessage(resourcesProvider.getString(R.string.counter_offer_error_feed))
                    updateCounterOfferState { copy(acceptingId = null) }
                }
            }
            .addTo(acceptOfferDisposables)
    }

    private suspend fun fetchCallData() {
        // nextItem runs on the context from e1_2.Default; showing the element resumes on the caller's
        // context.
        val element = withContext(e1_2.Default) { headerState.nextItem() }
        showCarouselItem(element)
    }

    private suspend fun callAction(): CarouselElement? {
        headerState.addItem(CarouselItemFactory.authenticatingItem(resourcesProvider))
        return headerState.nextItem()
    }

    private suspend fun saveCarouselItems(items: List<CarouselElement>) {
        headerState.updateItems(items)
    }

    private suspend fun countCarouselItems(): Int {
        return headerState.itemCount()
    }

    private suspend fun nextCarouselItem(): CarouselElement? {
        return headerState.nextItem()
    }

    private suspend fun toggleLoading(
        overlayController: OverlayController
    ) {
        mapVisibility.pause()
        overlayController.getOverlay()?.finish()
        updateAuctionState { resetLoadingState() }
        mapVisibility.resume()
    }

    private suspend fun delayedLoading(
        overlayController: OverlayController,
        delayMillis: Long,
    ) {
        mapVisibility.pause()
        updateAuctionState { withDelay(delayMillis) }
        overlayController.showSuccess()
        updateAuctionState { clearLoadingState() }
        mapVisibility.resume()
    }


    private fun AuctionState.resetLoadingState(): AuctionState = copy(
        isOpenAuctionDetails = false
    )

    private fun AuctionState.withDelay(loadingDelay: Long): AuctionState = copy(
        loadingProgress = loadingDelay,
        loadingDelay = loadingDelay
    )

    private fun AuctionState.clearLoadingState(): AuctionState = copy(
        isOpenAuctionDetails = false
    )

    // Media ads are tracked and shown. AdMob banners are shown with their segmentation values
    // copied into an immutable map. Any other state clears the ad. Only the media case tracks a
    // banner view, since showAdBanner ignores null.
    inner class CallStateCollector : FlowCollector<BannerAdState> {
        override suspend fun emit(value: BannerAdState) {
            collectState(value)
        }

        private fun collectState(callState: BannerAdState) {
            when (callState) {
                is BannerAdState.UpdateAdvertisement -> {
                    showAdBanner(callState.adBannerData)
                    view?.showAdvertisement(
                        AdvertisementState.MediaAdvertisement(callState.adBannerData)
                    )
                }
                is BannerAdState.AdmobBannerView -> {
                    showAdBanner(null)
                    view?.showAdvertisement(
                        AdvertisementState.AdmobBanner(
                            callState.adUnitId,
                            callState.segmentationValues.toImmutableMap()
                        )
                    )
                }
                else -> {
                    showAdBanner(null)
                    view?.showAdvertisement(null)
                }
            }
        }
    }


    // Forwards cancel-journey events to the view. The contact-driver event is treated as an error
    // here: it logs an IllegalStateException through the given scope's logger and shows the cancel
    // error, as ShowCancelError does.
    inner class ContactDriverEventCollector(
        private val scope: CoroutineScope
    ) : FlowCollector<CancelJourneyEvent> {

        override suspend fun emit(value: CancelJourneyEvent) {
            handleEvent(value)
        }

        private fun handleEvent(event: CancelJourneyEvent) {
            when (event) {
                is CancelJourneyEvent.SetCancelInProgress ->
                    view?.setCancelInProgress(event.loading)
                is CancelJourneyEvent.ShowCancelConfirmationFullDialog ->
                    view?.showConfirmationDialog(event.configuration)
                is CancelJourneyEvent.OnContactDriverActionPressed -> {
                    loggerOf(scope).error(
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
