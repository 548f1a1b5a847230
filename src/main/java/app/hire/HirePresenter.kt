/*
 * Runs the hire stage of a journey: it renders the map, route, stops, price, a rotating carousel,
 * banners, ads and dialogs while waiting on travel-state updates for the current journeyId. On
 * resume it opens several filtered streams from subscribeToTravelStatesUIUseCase (hire, auction
 * and carousel changes plus a one-shot first update), and each hire update replaces `state` before
 * the map, the rendering and handleOob read it. handleOob and the auction and carousel handlers
 * turn the loose OOB map into a HireOob, which feeds counter offers, the alsalor dialog,
 * transition info, auction bidding and carousel items. Counter-offer, alsalor and auction view
 * states are copied through small update helpers that push every new value to the view.
 * Subscriptions sit in separate bags so that pausing drops the view-bound timers and streams, and
 * destroying drops the rest and detaches the banner and cancel callbacks.
 */
package app.hire

import android.net.Uri
import app.tracking.StringListProvider as AccessibilitySystemInfo
import advertisement2.AdvertisementBanner2 as AdBannerData
import rider.ads.tracking.AnalyticsEventKey as AdPlacement
import ads.banner.BannerAdController as AdvertisementsController
import app.error.toDialogAction as toActionUI
import analytics2.AdAnalyticsEvent
import analytics.AnalyticsService
import auction.AuctionViewState
import auction.AuctionButtonState as BidSendingState
import auction.PriceInputState
import auction.toViewState as toAuctionViewState
import app.auction.port.AuctionBidSource as SendAuctionBid
import journey.tracking.JourneyTracker as HandleAutoZoomAnimationUseCase
import app.banner.domain.Banner
import banner2.Banner as BannerContent
import banner2.BannerCallback as BannersListener
import banner2.BannerController as BannersManager
import banner2.anchoredBanner as toBannerContent
import analytics.AnalyticsEvent as CydazaEvent
import analytics.AnalyticsTracker as SendCydazaEventOnlyOnceUseCase
import analytics.AnalyticsRepository as SendCydazaEventUseCase
import sylafen.CancelJourneyActions as CancelJourneyController
import app.hire.carousel.CarouselItemCache
import app.hire.carousel.toCarouselItem
import app.carousel.CarouselElement as CarouselItem
import com.cydaza.rider.R
import com.cydaza.rider.domain.auction.AuctionBid
import com.cydaza.rider.domain.auction.AuctionConfig
import com.cydaza.rider.domain.here.model.Disclaimer
import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefit
import com.cydaza.rider.permission.AppPermission
import com.cydaza.rider.permission.PermissionAnalyticsEvent
import com.cydaza.rider.permission.PermissionChecker
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionRequester2
import com.cydaza.rider.permission.PermissionState
import com.cydaza.rider.presentation.customviews.map.MapMarker as MapItem
import com.cydaza.slideup.banner.MoreInfo as BannerAction
import com.cydaza.slideup.banner.BannerStyle
import com.cydaza.slideup.banner.disclaimerToBanner as toBanner
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import selvatix.CounterOfferUI
import selvatix.CounterOfferViewState
import counteroffer2.CounterOffer
import counteroffer2.OfferAction as CounterOfferAction
import counteroffer2.SendCounterOfferUseCase as SendCounterOfferAction
import app.journey3.NordaVan
import app.journey3.NordaVanException
import app.journey9.JourneyAuthenticationEvent as NordaVanAnalyticsEvent
import app.journey7.NordaVanHandler as NordaVanResultHandler
import app.alerts.setupAuthenticationAnalyticsRetryEventV2 as trackGarraNexActionDismissed
import app.alerts.setupAuthenticationAnalyticsRetryEvent as trackGarraNexActionTapped
import journey.creation.NordaVanUIQuery as GetActiveJourneyCreationUIUseCase
import journey.creation.CheckoutActions as ResetJourneyCreationUIUseCase
import app.disposal.DisposeBag
import disposables.addTo
import disposal.ignore as addToGlobalBag
import app.gardafen.AuthChallengeType as GarraNexAction
import experiments.ExperimentVariantProvider as GetExperimentVariant
import app.counteroffer.feed.CounterOfferFeedState as CounterOfferFeed
import app.counteroffer.feed.CounterOfferFeedMessage as CounterOfferFeedState
import app.quanevan.QuaneVan as HireState
import app.quanevan.RHQuaneVanUI
import app.verification.JourneyVerificationHandler as IdVerificationErrorHandler
import java.io.IOException
import java.io.StringReader
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import app.journey.creation.JourneyCreator as CreateJourneyUseCase
import app.journey.creation.GarraNexBStreamSource as SubscribeToIdVerificationErrorsUseCase
import app.journey.creation.GarraNexFStreamSource as SubscribeToSCAErrorsUseCase
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging3.logger
import app.loyalty4.IsLoyaltyBenefitEnabled
import app.analytics.loyalty.LoyaltyAnalyticsEvent
import app.map.overlay.MapConfiguration
import app.map.overlay.MapPoint
import app.ui.base.RideType as MapMode
import reachability.ReachabilityStatusSource as Reachability
import journey.banner.JourneyNotificationBannerFactory as NotificationBannerFactory
import app.notification2.NotificationSettingsGateway as NotificationManager
import app.oob.HireStateOob as HireOob
import io.reactivex.rxkotlin.subscribeBy as d
import io.reactivex.rxkotlin.subscribeBy as h
import io.reactivex.rxkotlin.subscribeBy as l
import app.bottomsheet.BottomSheetDynamicOptionItem as PopupAction
import app.bottomsheet.ActionStyle as PopupActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration as PopupViewState
import ui.map.MapPresenter as BasePresenter
import app.analytics.journey.BannerEvent as PromotionAnalyticsEvent
import payments.psd2.Psd2Manager
import payments.psd2.actionOf as toGarraNexAction
import teltenor.OnboardingAction as Psd2Source
import app.remotesettings2.RemoteSettingsReader as GetRemoteSettingsUseCase
import app.remotesettings2.RemoteSettingKey as RemoteSetting
import app.strings.StringProvider as ResourcesProvider
import app.state2.StateReader as ResultStateLoader
import app.state2.StateWriter as ResultStateSaver
import app.applink2.AppLinkRouter as AppRouter
import app.garranex.GarraNexHandler as ScaErrorHandler
import scheduling.SchedulerProvider2 as ThreadScheduler
import scheduling.applySchedulers
import statewrapper.StateWrapper
import progress.ProgressStatus as StepState
import taxi2.AvailableTaxi
import alvelin.TaxiNearbyRepository as GetAvailableTaxiUseCase
import app.journey.termination.TerminateLocallyUseCase as TerminateCurrentJourneyLocallyUseCase
import app.imageloader.TextWrapper
import app.transition2.TransitionInfoChecker as HasTransitionInfoBeenShown
import app.transition2.TransitionInfoDeleter as MarkTransitionInfoAsShown
import app.journey.state2.TransitionInfo
import app.journey.state2.ServiceType as Vertical
import app.alvalin.MibeNixStateSource as SubscribeToTravelStatesUIUseCase
import app.alvalin.StateChangeFilter
import app.alvalin.StateFilter
import app.alvalin.UiStateName
import app.alvalin.TravelState
import app.alvalin.TripUiState.RhUiState.RhActiveUiState.RhHireState
import zalvalor.Alsalor
import alsalor.AlsalorError as UpsellError
import app.alsalor.AlsalorDialogState
import app.alsalor.AlsalorDialogContract as AlsalorResult
import app.alsalor.AlsalorVisibilityResult as AlsalorResultState
import actions.ActionIdentifier as AlsalorActionType
import app.journey10.JourneyCache as HandleAlsalorFlagUseCase
import app.journey10.AlsalorJourneySource as UpsellJourneyUseCase
import account.CurrentUserRepository as GetCurrentUserUseCase
import app.util.TimerFactory as TimeMachine
import app.util.formatCurrency
import app.util.isAppDeepLink as isDeepLink
import app.util.isNotNull
import app.util.TimeUtils.secondsToMillis
import app.util.toSeconds
import viewstate.ViewStateSink as ViewStateSaver
import app.presentation.navigation.UrlNavigator as WebNavigator
import io.reactivex.Observable as r_2
import ads.banner.BannerAdState
import advertisement2.AdvertisementState
import app.carousel.CarouselElement
import app.collections.immutable.toImmutableMap
import app.hire.carousel.CarouselItemFactory
import app.presentation.base.BasePresenter2
import sylafen.CancelJourneyEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import logging3.loggerOf

/**
 * Collaborators come in through the constructor. The `override val` parameters satisfy properties
 * declared by the base presenter and the NordaVanResultHandler, ScaErrorHandler and
 * IdVerificationErrorHandler interfaces. stateWrapper is used only to build initialState, and
 * reachability is handed straight to the base presenter.
 */
class HirePresenter(
    stateWrapper: StateWrapper,
    private val hireNavigator: JourneyBaseNavigator,
    private val webNavigator: WebNavigator,
    private val subscribeToTravelStatesUIUseCase: SubscribeToTravelStatesUIUseCase,
    private val resetNordaVanUIUseCase: ResetJourneyCreationUIUseCase,
    private val getActiveNordaVanUIUseCase: GetActiveJourneyCreationUIUseCase,
    private val getAvailableTaxiUseCase: GetAvailableTaxiUseCase,
    override val stateObservable: Psd2Manager,
    override val stateSource: SubscribeToSCAErrorsUseCase,
    private val terminateCurrentJourneyLocallyUseCase: TerminateCurrentJourneyLocallyUseCase,
    reachability: Reachability,
    override val analytics: AnalyticsService,
    private val appRouter: AppRouter,
    override val createJourneyUseCase: CreateJourneyUseCase,
    private val resourcesProvider: ResourcesProvider,
    private val timeMachine: TimeMachine,
    private val resultStateSaver: ResultStateSaver,
    override val componentRegistry: ResultStateLoader,
    private val notificationManager: NotificationManager,
    private val sendAuctionBid: SendAuctionBid,
    private val bannersManager: BannersManager,
    private val permissionChecker: PermissionChecker,
    private val permissionRequester: PermissionRequester2,
    private val sendCounterOfferAction: SendCounterOfferAction,
    private val viewStateSaver: ViewStateSaver,
    private val getRemoteSettingsUseCase: GetRemoteSettingsUseCase,
    private val sendCydazaEventOnlyOnceUseCase: SendCydazaEventOnlyOnceUseCase,
    private val getCurrentUser: GetCurrentUserUseCase,
    private val handleAutoZoomAnimationUseCase: HandleAutoZoomAnimationUseCase,
    private val isLoyaltyBenefitEnabled: IsLoyaltyBenefitEnabled,
    override val rxScheduler: ThreadScheduler,
    private val cancelJourneyController: CancelJourneyController,
    private val advertisementsController: AdvertisementsController,
    override val journeyRepository: SendCydazaEventUseCase,
    override val sessionProvider: AccessibilitySystemInfo,
    private val getExperimentVariant: GetExperimentVariant,
    private val handleAlsalorFlagUseCase: HandleAlsalorFlagUseCase,
    private val upsellJourneyUseCase: UpsellJourneyUseCase,
    private val hasTransitionInfoBeenShown: HasTransitionInfoBeenShown,
    private val markTransitionInfoAsShown: MarkTransitionInfoAsShown,
    override val verificationApi: VerificationNavigator,
    override val verificationStore: SubscribeToIdVerificationErrorsUseCase,
) : BasePresenter<HireView>(reachability),
    NordaVanResultHandler,
    ScaErrorHandler,
    IdVerificationErrorHandler,
    BannersListener {

    // Holds the last ActionError given to updateState. It stays null until one arrives, and in
    // this class only updateState writes it.
    override var verificationState: NordaVanException.ActionError? = null

    override fun updateState(state: NordaVanException.ActionError) {
        verificationState = state
    }

    // Stays null while no auction config is known. setAuctionViewState replaces it,
    // updateAuctionViewState transforms it only when non-null, sendBid reads its stepInCents, and
    // onCancelJourneyTapped passes whether it is set.
    private var auctionViewState: AuctionViewState? = null

    // Wall-clock millis of the last counter-offer accept, with 0 meaning none.
    // refreshCounterOffers keeps an accepted offer on screen until this time plus 10 s. For
    // example, an accept at 1_000_000 keeps the offer through a refresh at 1_008_000, because
    // 1_008_000 < 1_010_000.
    private var acceptedOfferTime = 0L

    // Read once from stateWrapper under UiStateName.RhHire and never reassigned. currentVertical,
    // mapMode and showCreatingItemIfNeeded use it, while the rest of the class reads the mutable
    // `state`.
    private val initialState: HireState = stateWrapper.getOrCreateState(UiStateName.RhHire)

    // Cleared only in onDestroyPresenter.
    override val disposables2 = DisposeBag()
    // Cleared on every pause.
    private val viewDisposeBag = DisposeBag()
    // Holds at most the latest accept request, because acceptCounterOffer clears it before each
    // new send. It is also cleared on destroy.
    private val acceptOfferDisposeBag = DisposeBag()
    // The first tick comes after 6 s and then one every 6 s. startCarouselRotation subscribes to
    // it to advance the carousel.
    private val carouselTimer = timeMachine.interval(6L, 6L, TimeUnit.SECONDS)
    // Emits once after 2 s. sendBid uses it to move the bid button from Error or Success back to
    // an idle or enabled state.
    private val bidStateTimer = timeMachine.timer2(2L, TimeUnit.SECONDS)
    // Ticks every second and drives startCounterOffersExpirationCheck.
    private val offersExpirationTimer = timeMachine.interval(1L, 1L, TimeUnit.SECONDS)
    // Holds the one-second expiry check. It is cleared before each restart, on pause, and by the
    // check itself once no offers remain.
    private val offersExpirationDisposeBag = DisposeBag()
    // Cleared on both pause and destroy.
    override val subscriptions = DisposeBag()

    // Built once with the vertical taken from initialState. Coroutine callers reach it on
    // Dispatchers.Default, while initialItem is read directly on the calling thread.
    private val carousel = CarouselItemCache.create(currentVertical().isAlvaLin(), resourcesProvider)

    // Starts as initialState and is replaced by the first hire update in loadInitialState and by
    // every update in subscribeToHireUpdates. Most journeyId reads and analytics events use this
    // value.
    private var state: HireState = initialState

    // Computed once from initialState, so a reservation that changes later does not change the map
    // mode.
    override val mapMode: MapMode by lazy {
        if (initialState.isReserved) MapMode.AlvaLin else MapMode.None
    }

    // Replaced only through updateAlsalorDialogState, which also pushes each new value to the
    // view. isVisible here decides whether hideAlsalorIfVisible fires the expiry path.
    private var alsalorDialogState = AlsalorDialogState()
    // Holds the alsalor countdown subscription. startAlsalorTimer and closeAlsalorDialog clear it,
    // and so does onDestroyPresenter.
    private val alsalorTimerDisposeBag = DisposeBag()
    // Changed through updateCounterOfferViewState or by refreshCounterOffers. It keeps the visible
    // offers, the ids being accepted or declined, and the formatted current and recommended bids.
    private var counterOfferViewState = CounterOfferViewState()

    // cache() makes the benefit lookup run only once and replays its result to each later
    // subscription, such as the one made on every resume.
    val priorityPassEnabled by lazy {
        isLoyaltyBenefitEnabled.isBenefitEnabled(LoyaltyBenefit.PRIORITY_PASS)
            .cache()
            .applySchedulers(rxScheduler)
    }

    override fun buildMapSettings() = MapConfiguration(
        false,
    )
    override val isCompassVisible: Boolean = false

    // Ids the rider rejected. refreshCounterOffers filters them out so they stay hidden even if
    // later updates still carry them. Entries are only ever added, never removed.
    private val discardedOfferIds = LinkedHashSet<String>()

    // Registers this presenter as the banner callback, checks notification permission, and starts
    // collecting ads and cancel-journey events in getScope(). The initial carousel item is shown
    // right away only when the stored state name is "CREATING".
    override fun onViewAttached() {
        super.onViewAttached()
        bannersManager.setCallback(this)
        checkNotificationPermission()
        observeAdvertisements()
        observeCancelJourneyEvents()
        showCreatingItemIfNeeded(initialState.stateName)
    }

    // Clears every long-lived bag, then detaches from bannersManager with setCallback(null) so no
    // banner callbacks reach a destroyed presenter. The cancel and ad controllers are also
    // cleared.
    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        disposables2.clear()
        subscriptions.clear()
        acceptOfferDisposeBag.clear()
        alsalorTimerDisposeBag.clear()
        bannersManager.setCallback(null)
        cancelJourneyController.clear()
        advertisementsController.clear()
    }

    // Drops the view-bound work: the expiry check and the subscriptions bag. onResumePresenter
    // opens these again.
    override fun onPausePresenter() {
        super.onPausePresenter()
        viewDisposeBag.clear()
        offersExpirationDisposeBag.clear()
        subscriptions.clear()
    }

    // Rebuilds everything on resume from the cached `state`, which is the latest hire update and
    // not initialState. It re-subscribes to streams, redraws the map, stops and rider name, and
    // restarts the expiry check for any cached offers through updateCounterOffers. Finally it
    // hands routeNordaVan two callbacks: one that requests journey creation and one that
    // terminates the journey locally.
    override fun onResumePresenter() {
        super.onResumePresenter()
        subscribeToLoyaltyBenefit()
        observeErrors()
        subscribeToVerificationState()
        loadInitialState(state)
        subscribeToHireUpdates(state.journeyId)
        subscribeToCarouselUpdates()
        subscribeToAuctionUpdates()
        showStops(state)
        renderState(state)
        view?.showRoute(state)
        view?.animateMap(state, false, false)
        showRiderName(state)
        updateCounterOffers(counterOfferViewState.offers)
        routeNordaVan({ nordaVan -> requestCreateJourney(nordaVan) }, { terminateJourneyLocally() })
    }

    // Called when the banner queue has nothing left to show.
    override fun onQueueEmpty() {
        view?.hideBanner()
    }

    // Analytics fire only when firstTime is true, so a banner shown again does not log another
    // display event. The view is updated either way.
    override fun onBannerShown(content: BannerContent, firstTime: Boolean) {
        if (firstTime) {
            val title = content.title
            trackBannerShown(title?.let { resourcesProvider.resolveText(it) }, content.message ?: "", content.type.value)
        }
        view?.showBannerContent(content)
    }

    // First runs the default ScaErrorHandler handling. It then adds an authenticating item to the
    // carousel off the main thread, shows it, and starts the PSD2 flow. Each result retries
    // journey creation with the nordaVan carrying that PSD2 result. A failure shows the NordaVan
    // error, with the action derived from the throwable, and terminates the journey locally inside
    // enqueueTask. The subscription goes into none of this presenter's bags, so none of the clear
    // calls here dispose it.
    override fun handleError(error: NordaVanException.AuthenticationError.Psd2AuthenticationError) {
        super<ScaErrorHandler>.handleError(error)
        getScope().launch {
            val item = withContext(Dispatchers.Default) { carousel.addItem(CarouselItemFactory.authenticatingItem(resourcesProvider)) }
            showCarouselItem(item)
        }
        analytics.track(NordaVanAnalyticsEvent.AuthenticationViewEvent(error.nordaVan.journeyId, error.psd2AuthenticationState))
        stateObservable.start(error.psd2AuthenticationState, Psd2Source.CREATE_JOURNEY)
            .l(
                onError = { throwable ->
                    enqueueTask {
                        showNordaVanError(error.nordaVan, throwable, throwable.toGarraNexAction())
                        terminateJourneyLocally()
                    }
                },
                onNext = { result ->
                    requestCreateJourney(error.nordaVan.withPsd2State(result))
                },
            ).addToGlobalBag()
    }

    // A null alsalor, one that is expiring soon, or one already handled for this journey all lead
    // to hideAlsalorIfVisible. Otherwise it tracks the view, marks the journey, saves the visible
    // result and fills the dialog state. Each action's click handler looks up the tapped action by
    // actionId so it can pass that action's trackId to onAlsalorActionTapped.
    fun showAlsalor(alsalor: Alsalor?) {
        if (alsalor != null) {
            if (!alsalor.isExpiringSoon() && !isAlsalorAlreadyHandled()) {
                trackAlsalorShown(alsalor.dialog.trackId)
                // The journey is flagged as shown before rendering, so later hire updates with the
                // same alsalor do not show it again.
                markAlsalorShown()
                saveAlsalorVisible()
                updateAlsalorDialogState {
                    copy(
                        isVisible = true,
                        timeRemaining = alsalor.getRemainingMillis().toSeconds(),
                        title = alsalor.dialog.title,
                        description = alsalor.dialog.message,
                        highlightDescription = alsalor.dialog.highlightMessage,
                        imageUrl = alsalor.dialog.imageUrl,
                        actions = alsalor.dialog.actions.map { action ->
                            action.toActionUI(onClick = { actionId ->
                                val tappedAction = alsalor.dialog.actions.firstOrNull { it.actionId == actionId }
                                onAlsalorActionTapped(actionId, tappedAction?.trackId)
                            })
                        }.toPersistentList(),
                    )
                }
                return
            }
            hideAlsalorIfVisible()
            return
        }
        hideAlsalorIfVisible()
    }

    // An empty list still goes through refreshCounterOffers so the panel clears. The one-second
    // expiry check is restarted only when offers exist, and a check already running stops itself
    // on its next tick once the list is empty.
    fun updateCounterOffers(offers: List<CounterOfferUI>) {
        refreshCounterOffers(offers)
        if (offers.isNotEmpty()) {
            startCounterOffersExpirationCheck()
        }
    }

    // The answer is stored per journeyId. markAlsalorShown sets it and clearAlsalorFlag clears it.
    fun isAlsalorAlreadyHandled(): Boolean = handleAlsalorFlagUseCase.isJourneyCached(state.journeyId)

    // Marks the offer as accepting before anything else so the view shows progress at once. When
    // the offer is in the current list, it also saves a feed message with the offer amount and
    // tracks the accept event.
    fun acceptCounterOffer(offerId: String) {
        updateCounterOfferViewState { copy(acceptingId = offerId) }
        counterOfferViewState.offers.firstOrNull { it.id == offerId }?.let { offer ->
            val message = resourcesProvider.getString(R.string.counter_offer_success_feed_driver_offer, offer.amount)
            viewStateSaver.saveViewState(CounterOfferFeed::class, CounterOfferFeedState(state.journeyId, message))
            analytics.track(
                HireAnalyticsEvent.CounterOfferAccept(
                    counterOfferViewState.currentBid ?: "",
                    offer.amount,
                    counterOfferViewState.recommended ?: "",
                    state.journeyId,
                ),
            )
        }
        // The time is set before sending, so a refresh that arrives while the request is pending
        // still keeps the accepted offer visible.
        acceptedOfferTime = Date().time
        // Drops any earlier accept request still in flight, so only the latest result updates the
        // state.
        acceptOfferDisposeBag.clear()
        // An error is turned into `false`, so a failed request takes the same rollback path as a
        // rejected accept.
        sendCounterOfferAction.sendAction(CounterOfferAction.Accept, offerId)
            .onErrorReturnItem(false)
            .subscribe { accepted: Boolean ->
                if (accepted) {
                    // Restarts the 10 s grace window from the moment of confirmation.
                    acceptedOfferTime = Date().time
                } else {
                    // The rollback restores the rider's own bid message in the feed, ends the
                    // grace window by setting the time to 0, shows an error and clears
                    // acceptingId.
                    saveUserOfferFeed()
                    acceptedOfferTime = 0L
                    view?.showMessage2(resourcesProvider.getString(R.string.counter_offer_error_feed))
                    updateCounterOfferViewState { copy(acceptingId = null) }
                }
            }.addTo(acceptOfferDisposeBag)
    }

    fun hideAlsalorIfVisible() {
        // The visibility check keeps AlsalorExpired from being tracked for a dialog that was
        // never open.
        if (alsalorDialogState.isVisible) {
            onAlsalorExpired()
        }
    }

    // Shows the denied-permission dialog 300 ms later. The dialog's action opens the app settings.
    // The timer is kept in none of this presenter's bags.
    fun showLocationPermissionSnackbar() {
        timeMachine.timer2(300L, TimeUnit.MILLISECONDS)
            .applySchedulers(rxScheduler)
            .subscribe {
                view?.showPermissionsDeniedDialog { hireNavigator.openAppSettings() }
            }.addToGlobalBag()
    }

    // Read again on every renderMap call, so a changed remote value applies from the next update.
    fun shouldShowPulseAnimation(): Boolean = getRemoteSettingsUseCase.getBooleanSetting(RemoteSetting.HIRE_SHOW_PULSE_ANIMATION)

    // Uses the same state filter as the other streams but accepts every detail change. take(1L)
    // completes the stream after the first matching hire state, which loadInitialState zips with
    // the taxi list.
    fun firstHireUpdate(journeyId: String): r_2<RhHireState> =
        subscribeToTravelStatesUIUseCase.executeOnlyForState<TravelState.AlvaLinState, RhHireState>(
            journeyId,
            StateChangeFilter.DetailedStateChange.AllDetailChanges,
            StateFilter.AlvaLinStateFilter.NoCreatingState.and(StateFilter.AlvaLinStateFilter.ValidAsap),
            UiStateName.RhHire,
        ).take(1L)

    // Collects the ad state flow in getScope(). Each onViewAttached call launches one more
    // collector.
    private fun observeAdvertisements() {
        getScope().launch {
            advertisements().collect(RideStateCollector())
        }
    }

    // Passes the launching coroutine's scope to the collector, which uses it only to obtain a
    // logger.
    fun observeCancelJourneyEvents() {
        getScope().launch {
            cancelJourneyController.events.collect(DriverActionCollector(this))
        }
    }

    // Tracks the pre-allow view, then shows a confirm dialog. Confirming tracks `true` and
    // requests the permission, and any outcome other than GRANTED shows the settings prompt after
    // a short delay. Declining only tracks `false`.
    fun showLocationPermissionRationale() {
        analytics.track(PermissionAnalyticsEvent.NotificationsPreAllowViewEvent(PermissionAnalyticsEvent.PermissionScreen.JOURNEY))
        view?.showConfirmDialog(
            { _ ->
                val source = PermissionAnalyticsEvent.PermissionScreen.JOURNEY
                analytics.track(PermissionAnalyticsEvent.NotificationsPreAllowTapEvent(true, source))
                permissionRequester.requestFrom({ result ->
                    if (result != PermissionRequester2.PermissionOutcome.GRANTED) {
                        showLocationPermissionSnackbar()
                    }
                }, source)
            },
            {
                analytics.track(
                    PermissionAnalyticsEvent.NotificationsPreAllowTapEvent(false, PermissionAnalyticsEvent.PermissionScreen.JOURNEY),
                )
            },
        )
    }

    // The tap is always tracked, both in analytics and through the controller. The ad opens only
    // when the banner has an action.
    fun onAdBannerTapped(bannerData: AdBannerData) {
        analytics.track(AdAnalyticsEvent.AdTapEvent(bannerData))
        advertisementsController.trackBannerEvent(bannerData, state.journeyId)
        if (bannerData.action != null) {
            advertisementsController.showBannerAd(bannerData, state.journeyId)
        }
    }

    // URLs that isDeepLink accepts are routed inside the app and never reach the web navigator.
    // Every other URL opens as a web page titled with the banner title.
    fun onBannerLinkTapped(title: String, url: String, style: BannerStyle, type: String) {
        analytics.track(PromotionAnalyticsEvent.BannerInfoTapEvent(PromotionAnalyticsEvent.BannerSource.HIRE, style.value, type))
        if (url.isDeepLink()) {
            openDeepLink(url)
            return
        }
        openWebPage(title, url)
    }

    // The last argument is true only while an auction view state exists.
    fun onCancelJourneyTapped() {
        cancelJourneyController.onCancelJourneyPressed(state, true, auctionViewState.isNotNull())
    }

    fun onInfoTapped() {
        analytics.track(HireAnalyticsEvent.InfoTapped)
    }

    // Reacts only to auction config changes. A config present in the OOB data updates the auction
    // state, hides the mini game, fills the counter-offer bids, notifies the view, saves the
    // user-offer feed and sends the auction-shown event. With no config, or on a stream error, the
    // auction state is cleared and the screen's ad banner is requested instead.
    fun subscribeToAuctionUpdates() {
        subscribeToTravelStatesUIUseCase.executeOnlyForState<TravelState.AlvaLinState, RhHireState>(
            state.journeyId,
            StateChangeFilter.DetailedStateChange.AuctionConfigChange,
            StateFilter.AlvaLinStateFilter.NoCreatingState.and(StateFilter.AlvaLinStateFilter.ValidAsap),
            UiStateName.RhHire,
        ).applySchedulers(rxScheduler)
            .l(
                onError = { error ->
                    logger().error(error.localizedMessage ?: "")
                    setAuctionViewState(null)
                    advertisementsController.showBannerAdForScreen(currentAdPlacement(), state.journeyId)
                },
                onNext = { hireUI: RhHireState ->
                    val oob = parseOob(hireUI.state.stateOob)
                    val config: AuctionConfig? = oob?.auctionConfig?.toDomain()
                    setAuctionViewState(config?.toAuctionViewState())
                    updateMiniGameVisibility(config != null)
                    if (config != null) {
                        // Both amounts are formatted from cents in the config currency. These
                        // strings are what the counter-offer analytics and the feed message later
                        // read.
                        updateCounterOfferViewState {
                            copy(
                                currentBid = config.minPriceInCents.formatCurrency(config.currency),
                                recommended = config.recommendedPriceInCents.formatCurrency(config.currency),
                            )
                        }
                        view?.onAuctionAvailable()
                        saveUserOfferFeed()
                        // Passes the journeyId together with the event to the once-only tracker.
                        sendAuctionShownEvent(config)
                    } else {
                        advertisementsController.showBannerAdForScreen(currentAdPlacement(), state.journeyId)
                    }
                },
            ).addTo(disposeBag)
    }

    // Delivery verticals get the LOGISTICS_HIRE placement and every other vertical gets
    // RIDE_HAILING_HIRE.
    private fun currentAdPlacement(): AdPlacement =
        when (currentVertical().isDelivery()) {
            true -> AdPlacement.LOGISTICS_HIRE
            false -> AdPlacement.RIDE_HAILING_HIRE
        }

    // Tracks first, then closes the dialog. Closing stops the countdown and saves the hidden
    // result.
    fun onAlsalorDismissed() {
        trackAlsalorDismissed()
        closeAlsalorDialog()
    }

    // Null bids are sent as empty strings.
    fun onCounterOffersClosed() {
        analytics.track(
            HireAnalyticsEvent.CounterOfferPanelClose(
                counterOfferViewState.currentBid ?: "",
                counterOfferViewState.recommended ?: "",
                state.journeyId,
            ),
        )
    }

    // Acts only when notifications are not allowed and the manager reports that the permission is
    // required. A DENIED result leads on to the rationale dialog.
    fun checkNotificationPermission() {
        if (!notificationManager.areNotificationsAllowed() && notificationManager.isPermissionRequired()) {
            permissionChecker.requestPermission(AppPermission.LocationPermissions) { permissionState ->
                if (permissionState == PermissionState.DENIED) {
                    showLocationPermissionRationale()
                }
            }
        }
    }

    fun onLoyaltyBenefitTapped() {
        analytics.track(LoyaltyAnalyticsEvent.BannerBenefitTapEvent(LoyaltyBenefit.PRIORITY_PASS))
    }

    // Any result other than GRANTED sends the rider to the app settings.
    fun requestNotificationPermission() {
        permissionRequester.requestSingle { result ->
            if (result != PermissionRequester2.PermissionOutcome.GRANTED) {
                hireNavigator.openAppSettings()
            }
        }
    }

    // Reacts only to carousel data changes. Non-empty OOB carousel items replace the carousel.
    // Otherwise the defaults are chosen, with the auction flag taken from whether the OOB data has
    // an auction config. On a stream error the defaults are shown with the auction flag set to
    // false.
    fun subscribeToCarouselUpdates() {
        subscribeToTravelStatesUIUseCase.executeOnlyForState<TravelState.AlvaLinState, RhHireState>(
            state.journeyId,
            StateChangeFilter.DetailedStateChange.CarouselDataChange,
            StateFilter.AlvaLinStateFilter.NoCreatingState.and(StateFilter.AlvaLinStateFilter.ValidAsap),
            UiStateName.RhHire,
        ).applySchedulers(rxScheduler)
            .l(
                onError = { error ->
                    logger().error("error obtaining the carousel $error")
                    showCarouselItems(defaultCarouselItems(false, currentVertical().isAlvaLin()))
                },
                onNext = { journeyUI: RhHireState ->
                    val oob = parseOob(journeyUI.state.stateOob)
                    val entries = oob?.hireCarousel?.toCarouselState()?.items
                    if (!entries.isNullOrEmpty()) {
                        showCarouselItems(entries.map { it.toCarouselItem() })
                    } else {
                        showCarouselItems(defaultCarouselItems(oob?.auctionConfig != null, currentVertical().isAlvaLin()))
                    }
                },
            ).addTo(disposeBag)
    }

    // Relies on the cached priorityPassEnabled, so each resume only replays the stored answer to
    // showLoyaltyBanner.
    fun subscribeToLoyaltyBenefit() {
        priorityPassEnabled
            .h(
                { error -> logger().error(error, "Failed fetching loyalty benefit details") },
                { enabled: Boolean -> view?.showLoyaltyBanner(enabled) },
            ).addTo(disposeBag)
    }

    // Missing pick-up or drop-off addresses are sent as empty strings, and the drop-off stop
    // itself may be absent.
    fun onRouteTapped() {
        analytics.track(
            HireAnalyticsEvent.RouteTap(
                state.journeyId,
                state.getPickUpStop().address ?: "",
                state.getDropOffStop()?.address ?: "",
            ),
        )
    }

    // Builds a popup with the formatted amount in the title and a single primary "got it" action.
    // The third PopupViewState argument is null.
    fun onPriceInfoTapped(amountFormatted: String) {
        val title = resourcesProvider.getString(R.string.price_info_dialog_title, amountFormatted)
        val description = resourcesProvider.getString(R.string.price_info_dialog_description)
        val actions = listOf(
            PopupAction(
                text = resourcesProvider.getString(R.string.generic_got_it),
                style = PopupActionStyle.PRIMARY,
            ),
        )
        val popup = PopupViewState(title, description, null, actions = actions)
        view?.applyConfiguration(popup)
    }

    // Merges new-state, stops, route and price changes into one stream. `state` is replaced before
    // renderMap and handleOob run because both read the new journey data from it. The Result
    // returned by handleOob is not checked.
    fun subscribeToHireUpdates(journeyId: String) {
        subscribeToTravelStatesUIUseCase.executeOnlyForState<TravelState.AlvaLinState, RhHireState>(
            journeyId,
            StateChangeFilter.DetailedStateChange.DetailedNewStateChange
                .or(StateChangeFilter.DetailedStateChange.StopsChange)
                .or(StateChangeFilter.DetailedStateChange.RouteChange)
                .or(StateChangeFilter.DetailedStateChange.DetailedPriceChange),
            StateFilter.AlvaLinStateFilter.NoCreatingState.and(StateFilter.AlvaLinStateFilter.ValidAsap),
            UiStateName.RhHire,
        ).applySchedulers(rxScheduler)
            .l(
                onError = { error -> logger().error(error.localizedMessage ?: "") },
                onNext = { hireUI: RhHireState ->
                    state = hireUI.state
                    renderMap()
                    renderState(hireUI.state)
                    handleOob(hireUI.state)
                },
            ).addTo(disposeBag)
    }

    // On each 6 s tick a coroutine fetches the next item on Dispatchers.Default and shows it on
    // the scope's own dispatcher.
    fun startCarouselRotation() {
        carouselTimer.subscribe {
            getScope().launch {
                val nextItem = withContext(Dispatchers.Default) { carousel.nextItem() }
                showCarouselItem(nextItem)
            }
        }.addTo(disposeBag)
    }

    // Errors are completed silently, and the subscription is kept in none of this presenter's
    // bags.
    fun terminateJourneyLocally() {
        terminateCurrentJourneyLocallyUseCase.execute()
            .onErrorComplete()
            .applySchedulers(rxScheduler)
            .subscribe()
            .addToGlobalBag()
    }

    // A GUEST rider sees a subtitle with the rider's name. Every other rider type only gets the
    // scroll reset.
    fun showRiderName(state: HireState) {
        if (state.getRiderType() == RHQuaneVanUI.RiderRole.GUEST) {
            view?.showSubtitle(resourcesProvider.getString(R.string.journey_flow_rider_name, state.rider.name))
        } else {
            view?.resetScroll()
        }
    }

    fun onErrorActionTapped(nordaVan: NordaVan?, action: GarraNexAction) {
        analytics.trackGarraNexActionTapped(nordaVan, action)
    }

    // Does nothing while no auction is active. The amount is narrowed with toInt(), so 1250L is
    // sent as 1250.
    fun trackBidSent(amountInCents: Long) {
        auctionViewState?.let {
            analytics.track(
                AuctionEvent.AuctionOrderTapEvent(
                    journeyId = state.journeyId,
                    auctionPrice = amountInCents.toInt(),
                    recommendedAuctionPrice = it.recommendedPriceInCents,
                    fixedAuctionPriceVariation = it.stepInCents,
                ),
            )
        }
    }

    // The countdown is stopped first so that no later tick can update a dialog that is closing.
    // The hidden result is then saved for the journey before the view hides it.
    fun closeAlsalorDialog() {
        alsalorTimerDisposeBag.clear()
        saveAlsalorHidden()
        updateAlsalorDialogState { copy(isVisible = false) }
    }

    fun onErrorActionDismissed(nordaVan: NordaVan?, action: GarraNexAction) {
        analytics.trackGarraNexActionDismissed(nordaVan, action)
    }

    fun trackBidFailed() {
        analytics.track(AuctionEvent.AuctionErrorEvent())
    }

    // Deletes the stored record for actionId. Because errors are completed, the info is hidden
    // even when the delete fails.
    fun onTransitionInfoActionTapped(actionId: String) {
        markTransitionInfoAsShown.deleteTransitionInfo(actionId)
            .onErrorComplete()
            .applySchedulers(rxScheduler)
            .subscribe { view?.showTransitionInfo(null) }
            .addTo(disposeBag)
    }

    fun trackBannerShown(title: String?, style: String, type: String) {
        analytics.track(PromotionAnalyticsEvent.BannerDisplayEvent(title, PromotionAnalyticsEvent.BannerSource.HIRE, style, type))
    }

    // Every action is tracked. "reject_all" marks all current offers as declining and sends one
    // rejection; whatever the outcome, since errors become an empty list, the ids are discarded,
    // the list is refreshed without them and the declining set is emptied. "cancel_journey"
    // cancels the journey. Any other id is only tracked.
    fun onCounterOfferActionTapped(actionId: String) {
        analytics.track(
            HireAnalyticsEvent.CounterOfferPanelAction(
                counterOfferViewState.currentBid ?: "",
                actionId,
                counterOfferViewState.recommended ?: "",
                state.journeyId,
            ),
        )
        if (actionId == "reject_all") {
            val offerIds = counterOfferViewState.offers.map { it.id }
            updateCounterOfferViewState { copy(decliningIds = offerIds.toPersistentSet()) }
            sendCounterOfferAction.rejectOffers(offerIds)
                .onErrorReturnItem(emptyList())
                .subscribe { _: List<*> ->
                    discardedOfferIds.addAll(offerIds)
                    updateCounterOffers(counterOfferViewState.offers)
                    updateCounterOfferViewState { copy(decliningIds = kotlinx.collections.immutable.persistentSetOf()) }
                }.addToGlobalBag()
            return
        }
        if (actionId == "cancel_journey") {
            cancelJourneyController.cancelJourney(state.journeyId)
        }
    }

    fun trackCounterOfferExpired(offer: CounterOfferUI) {
        analytics.track(
            HireAnalyticsEvent.CounterOfferExpired(
                counterOfferViewState.currentBid ?: "",
                offer.amount,
                counterOfferViewState.recommended ?: "",
                state.journeyId,
            ),
        )
    }

    // startTime is the number of seconds left, and each tick value is subtracted from it. With
    // startTime 30, tick 12 shows 18 seconds. A tick of 30 or more is clamped to 0, which expires
    // and closes the dialog.
    fun startAlsalorTimer(startTime: Long) {
        alsalorTimerDisposeBag.clear()
        timeMachine.interval(1L, 1L, TimeUnit.SECONDS)
            .l(
                onError = { error -> logger().error(error, "Error trying to show alsalor dialog timer") },
                onNext = { tick: Long ->
                    val remaining = (startTime - tick).coerceAtLeast(0L)
                    if (remaining <= 0L) {
                        onAlsalorExpired()
                    } else {
                        updateAlsalorDialogState { copy(timeRemaining = remaining) }
                    }
                },
            ).addTo(alsalorTimerDisposeBag)
    }

    fun trackCounterOffersShown() {
        analytics.track(
            HireAnalyticsEvent.CounterOfferPanelView(
                counterOfferViewState.currentBid ?: "",
                counterOfferViewState.recommended ?: "",
                state.journeyId,
            ),
        )
    }

    // Called from renderState, so every render logs a view event. The event carries the carousel's
    // initial item id and the number of stops.
    fun trackHireShown(state: HireState) {
        analytics.track(
            HireAnalyticsEvent.HireView(
                state.journeyId,
                currentVertical().value,
                carousel.initialItem.id,
                state.startType.value,
                state.stops.size,
            ),
        )
    }

    // The current user's id is fetched again on every event, as it is in the other alsalor
    // tracking methods.
    fun trackAlsalorAccepted(trackId: String) {
        analytics.track(HireAnalyticsEvent.AlsalorAlertTap(trackId, getCurrentUser.getCurrentUser().id, state.journeyId))
    }

    fun trackAlsalorDismissed() {
        analytics.track(HireAnalyticsEvent.AlsalorCloseTap(getCurrentUser.getCurrentUser().id, state.journeyId))
    }

    // For activeIndex 1 and total 4 the result is COMPLETED, ACTIVE, EMPTY, EMPTY. An activeIndex
    // at or beyond total marks every step COMPLETED, and a total of 0 or less gives an empty list.
    fun buildSteps(activeIndex: Int, total: Int): PersistentList<StepState> =
        (0 until total).map { index ->
            when {
                index == activeIndex -> StepState.ACTIVE
                index < activeIndex -> StepState.COMPLETED
                else -> StepState.EMPTY
            }
        }.toPersistentList()

    // Tracks the expiry and then closes the dialog through the same path as a dismissal.
    fun onAlsalorExpired() {
        trackAlsalorExpired()
        closeAlsalorDialog()
    }

    fun trackAlsalorShown(trackId: String) {
        analytics.track(HireAnalyticsEvent.AlsalorAlertView(trackId, getCurrentUser.getCurrentUser().id, state.journeyId))
    }

    // Returns the ad controller's state flow, which RideStateCollector consumes.
    fun advertisements(): Flow<BannerAdState> = advertisementsController.getState()

    // Every carousel update, whether from rotation, replacement or the initial item, reaches the
    // view through here.
    fun showCarouselItem(newItem: CarouselItem) {
        view?.showCarousel(newItem)
    }

    fun trackAlsalorExpired() {
        analytics.track(HireAnalyticsEvent.AlsalorExpired(getCurrentUser.getCurrentUser().id, state.journeyId))
    }

    // The priority is auction first, then AlvaLin, then pack reminders. An auction shows bidding
    // items even on an AlvaLin vertical.
    fun defaultCarouselItems(auction: Boolean, alvaLin: Boolean): List<CarouselItem> {
        if (auction) {
            return CarouselItemFactory.biddingItems(resourcesProvider)
        }
        if (alvaLin) {
            return CarouselItemFactory.searchingItems(resourcesProvider)
        }
        return CarouselItemFactory.packReminderItems(resourcesProvider)
    }

    // The id joins decliningIds at once so the view can show progress. The reject event is tracked
    // only when the offer is in the current list.
    fun rejectCounterOffer(offerId: String) {
        updateCounterOfferViewState { copy(decliningIds = (counterOfferViewState.decliningIds + offerId).toPersistentSet()) }
        counterOfferViewState.offers.firstOrNull { it.id == offerId }?.let { offer ->
            analytics.track(
                HireAnalyticsEvent.CounterOfferReject(
                    counterOfferViewState.currentBid ?: "",
                    offer.amount,
                    counterOfferViewState.recommended ?: "",
                    state.journeyId,
                ),
            )
        }
        // An error becomes `false`, and the result is ignored. Either way the offer is discarded,
        // the list is refreshed without it and its id leaves decliningIds.
        sendCounterOfferAction.sendAction(CounterOfferAction.Reject, offerId)
            .onErrorReturnItem(false)
            .subscribe { _: Boolean ->
                discardedOfferIds.add(offerId)
                updateCounterOffers(counterOfferViewState.offers)
                updateCounterOfferViewState {
                    copy(decliningIds = (counterOfferViewState.decliningIds - offerId).toPersistentSet())
                }
            }.addToGlobalBag()
    }

    // Always taken from initialState, so later hire updates do not change the vertical used for
    // ads and carousel defaults.
    fun currentVertical(): Vertical = initialState.serviceType

    // With no auction state the block is skipped, but the view still receives the null value.
    fun updateAuctionViewState(block: AuctionViewState.() -> AuctionViewState) {
        auctionViewState = auctionViewState?.block()
        view?.showAuctionViewState(auctionViewState)
    }

    // Stops the auto-zoom tracking for this journey. renderMap asks isTracked for the same
    // journeyId to decide whether to animate the zoom.
    fun onAutoZoomAnimated() {
        handleAutoZoomAnimationUseCase.stop(state.journeyId)
    }

    fun openDeepLink(url: String) {
        appRouter.handleUri(Uri.parse(url))
    }

    // Shows Loading, then sends the bid. The first callback handles failure: it tracks the
    // failure, shows Error, resets the price input and returns to Idle after 2 s. The second
    // handles success: it records the new bid string, saves the feed, tracks the bid, shows
    // Success, and after 2 s sets both current and minimum price to the amount and enables the
    // button. For example, a bid of 1500 makes 1500 the new minimum.
    fun sendBid(amount: Int, currency: String) {
        view?.showAuctionButtonState(BidSendingState.Loading)
        // Without an auction the step sent is 0.
        sendAuctionBid.createBid(state.journeyId, AuctionBid(amount.toLong(), currency, auctionViewState?.stepInCents?.toLong() ?: 0L))
            .applySchedulers(rxScheduler)
            .d(
                {
                    trackBidFailed()
                    view?.showAuctionButtonState(BidSendingState.Error)
                    view?.setPriceInputState(PriceInputState.Default())
                    bidStateTimer.applySchedulers(rxScheduler)
                        .subscribe { view?.showAuctionButtonState(BidSendingState.Idle) }
                        .addTo(disposeBag)
                },
                {
                    updateCounterOfferViewState { copy(currentBid = amount.formatCurrency(currency)) }
                    saveUserOfferFeed()
                    trackBidSent(amount.toLong())
                    view?.showAuctionButtonState(BidSendingState.Success)
                    bidStateTimer.applySchedulers(rxScheduler)
                        .subscribe {
                            updateAuctionViewState { copy(currentPriceInCents = amount, minPriceInCents = amount) }
                            view?.showAuctionButtonState(BidSendingState.Enabled)
                        }.addTo(disposeBag)
                },
            ).addTo(disposeBag)
    }

    // The title is wrapped in a TextWrapper for the web navigator.
    fun openWebPage(title: String, url: String) {
        webNavigator.openUrl(
            TextWrapper(title),
            url,
        )
    }

    // A TimeoutException navigates back, shows the verification view and logs a timeout event.
    // Every other error shows the NordaVan error view. The error-view event is logged in both
    // cases.
    fun showNordaVanError(nordaVan: NordaVan?, error: Throwable, action: GarraNexAction) {
        if (error is TimeoutException) {
            hireNavigator.navigateBack()
            view?.showNordaVanVerification(nordaVan, action)
            analytics.track(NordaVanAnalyticsEvent.AuthenticationTimeoutEvent(nordaVan?.journeyId, action))
        } else {
            view?.showNordaVan(nordaVan, action)
        }
        analytics.track(NordaVanAnalyticsEvent.AuthenticationErrorViewEvent(nordaVan?.journeyId, action))
    }

    // Stores a hidden alsalor result for the current journey, which saveAlsalorVisible later
    // overwrites with the visible one.
    fun saveAlsalorHidden() {
        resultStateSaver.putState(AlsalorResult::class, AlsalorResultState(state.journeyId, false))
    }

    // Converts each domain offer with CounterOfferUI.fromCounterOffer and hands the list to
    // updateCounterOffers.
    fun showCounterOffers(counterOffers: List<CounterOffer>) {
        updateCounterOffers(counterOffers.map { CounterOfferUI.fromCounterOffer(it) })
    }

    // Without a current bid the message is built with an empty price string.
    fun saveUserOfferFeed() {
        val price = counterOfferViewState.currentBid ?: ""
        val message = resourcesProvider.getString(R.string.counter_offer_success_feed_user_offer, price)
        viewStateSaver.saveViewState(CounterOfferFeed::class, CounterOfferFeedState(state.journeyId, message))
    }

    // A non-null disclaimer is queued as a FEATURED banner, and its link taps go through
    // onBannerLinkTapped with the disclaimer's title and type. A null disclaimer calls clear2 on
    // the banners manager.
    fun showDisclaimer(disclaimer: Disclaimer?) {
        if (disclaimer != null) {
            bannersManager.showBanner(
                disclaimer.toBanner(linkAction = { url ->
                    onBannerLinkTapped(disclaimer.title, url, BannerStyle.FEATURED, disclaimer.type.value)
                }).toBannerContent(),
            )
            return
        }
        bannersManager.clear2()
    }

    fun clearAlsalorFlag() {
        handleAlsalorFlagUseCase.clearCache()
    }

    fun markAlsalorShown() {
        handleAlsalorFlagUseCase.cacheJourney(state.journeyId)
    }

    // Any exception inside the block is captured in the Result. A failure in one step skips the
    // later ones, e.g. a throwing counter-offer conversion leaves alsalor and transition info
    // unchanged.
    fun handleOob(state: HireState): Result<Unit> =
        runCatching {
            // The map is parsed once here and shared by the three steps below. A missing or
            // unparseable OOB gives null everywhere, which clears offers and hides the alsalor
            // dialog and the transition info.
            val oob = parseOob(state.stateOob)
            // Each offer is converted against the state's creation time and its local receive
            // time. Offers that convert to null are dropped.
            val counterOffers = oob?.counterOffers?.mapNotNull { it.toDomain(state.createdAt.time, state.receivedAtLocalTime) }
            showCounterOffers(counterOffers ?: emptyList())
            showAlsalor(oob?.alsalorConfig?.toDialogState(state.createdAt.time, state.receivedAtLocalTime))
            showTransitionInfo(oob?.transitionInfo?.toTransitionInfo())
        }

    // Stores a visible alsalor result for the current journey under the AlsalorResult key.
    fun saveAlsalorVisible() {
        resultStateSaver.putState(AlsalorResult::class, AlsalorResultState(state.journeyId, true))
    }

    // True hides the mini game. subscribeToAuctionUpdates passes whether an auction config exists,
    // so an active auction hides it.
    fun updateMiniGameVisibility(shouldHideMiniGame: Boolean) {
        if (shouldHideMiniGame) {
            view?.hideMiniGame()
        } else {
            view?.showMiniGame()
        }
    }

    // Passes the config's minimum price as both the first and the third price. Tracking errors are
    // completed silently.
    fun sendAuctionShownEvent(auctionConfig: AuctionConfig) {
        sendCydazaEventOnlyOnceUseCase.track(
            state.journeyId,
            CydazaEvent.AuctionOrderEvent(
                auctionConfig.minPriceInCents.toInt(),
                auctionConfig.recommendedPriceInCents.toInt(),
                auctionConfig.minPriceInCents.toInt(),
                Date(),
                state.journeyId,
                getCurrentUser.getCurrentUser().id,
                auctionConfig.currency,
            ),
        ).onErrorComplete()
            .subscribe()
            .addTo(disposeBag)
    }

    // Only an OOB flag equal to true shows the notification banner; null OOB data or a false flag
    // removes every NOTIFICATION banner. The banner's moreInfo action, which requests notification
    // permission, is attached only when checkAndRequest reports GRANTED.
    fun showNotificationBanner(stateOob: HireOob?) {
        if (stateOob?.showNotificationBanner == true) {
            val granted = permissionChecker.checkAndRequest(AppPermission.LocationPermissions.permissions) == PermissionState.GRANTED
            val action = BannerAction.TextDisplay(
                TextWrapper(resourcesProvider.getString(R.string.journey_notification_banner_action)),
            ) { requestNotificationPermission() }
            bannersManager.showBanner(NotificationBannerFactory.createBanner(action).copy(moreInfo = action.takeIf { granted }).toBannerContent())
            return
        }
        bannersManager.removeByType(Banner.BannerType.NOTIFICATION)
    }

    // Replaces the auction state outright, including with null, and pushes it to the view.
    fun setAuctionViewState(state: AuctionViewState?) {
        auctionViewState = state
        view?.showAuctionViewState(state)
    }

    // Runs on every hire update and on the first load. Each run logs a view event and re-queues or
    // clears the disclaimer banner.
    fun renderState(state: HireState) {
        trackHireShown(state)
        showDisclaimer(state.disclaimer)
        view?.showPaymentMethod(state.legacyStatePaymentMethod, state.price)
    }

    // Restarts the one-second check. On each tick it logs every offer that is expiring soon and
    // refreshes the list, which drops those offers. For example, offers A (expiring) and B log A
    // and leave only B. When the list is empty the check disposes itself.
    fun startCounterOffersExpirationCheck() {
        offersExpirationDisposeBag.clear()
        offersExpirationTimer.subscribe {
            val offers = counterOfferViewState.offers
            if (offers.any { it.isExpiringSoon }) {
                offers.filter { it.isExpiringSoon }.forEach { trackCounterOfferExpired(it) }
                refreshCounterOffers(offers)
            }
            if (offers.isEmpty()) {
                offersExpirationDisposeBag.clear()
            }
        }.addTo(offersExpirationDisposeBag)
    }

    // The item update and both reads run on Dispatchers.Default; the view is updated afterwards on
    // the scope's dispatcher. With currentItem.step 2 and maxPriority 3 there are 4 steps:
    // COMPLETED, COMPLETED, ACTIVE, EMPTY.
    fun showCarouselItems(items: List<CarouselItem>) {
        getScope().launch {
            withContext(Dispatchers.Default) { carousel.updateItems(items) }
            val currentItem = withContext(Dispatchers.Default) { carousel.currentItem() }
            val lastIndex = withContext(Dispatchers.Default) { carousel.maxPriority() }
            val steps = buildSteps(currentItem.step, lastIndex + 1)
            showCarouselItem(currentItem)
            view?.showProgressStates(steps)
        }
    }

    // Each taxi becomes a bearing marker. Its point is built from the first two elements of
    // position, so every position needs at least two entries.
    fun showTaxis(taxis: List<AvailableTaxi>) {
        view?.showNearbyVehicles(
            taxis.map { taxi ->
                MapItem.BearingMarker(
                    point = MapPoint(taxi.position[0].toDouble(), taxi.position[1].toDouble()),
                    id = taxi.id,
                    bearing = taxi.bearing,
                    url = taxi.icon,
                )
            },
        )
    }

    // Copies the state through the block and then always renders the result.
    fun updateCounterOfferViewState(block: CounterOfferViewState.() -> CounterOfferViewState) {
        counterOfferViewState = counterOfferViewState.block()
        view?.showCounterOffers(counterOfferViewState)
    }

    // Errors in the shown-check count as not shown, so the info is displayed. A null
    // transitionInfo, or one already shown, clears it from the view.
    fun showTransitionInfo(transitionInfo: TransitionInfo?) {
        if (transitionInfo != null) {
            hasTransitionInfoBeenShown.hasTransitionInfo(transitionInfo.id)
                .applySchedulers(rxScheduler)
                .onErrorReturnItem(false)
                .subscribe { shown: Boolean ->
                    if (!shown) {
                        view?.showTransitionInfo(
                            TransitionInfoData(transitionInfo.id, transitionInfo.title, transitionInfo.description),
                        )
                    } else {
                        view?.showTransitionInfo(null)
                    }
                }.addTo(disposeBag)
            return
        }
        view?.showTransitionInfo(null)
    }

    // Drops offers that are expiring soon or were discarded. The offer being accepted, looked up
    // in the list shown before this refresh, stays while it is still available. Otherwise it is
    // appended again while the 10 s grace window lasts, and after that acceptingId is cleared. The
    // shown event fires only when the panel goes from empty to non-empty.
    fun refreshCounterOffers(offers: List<CounterOfferUI>) {
        val now = Date().time
        val acceptedOffer = counterOfferViewState.offers.firstOrNull { it.id == counterOfferViewState.acceptingId }
        val availableOffers = offers.filter { !it.isExpiringSoon && !discardedOfferIds.contains(it.id) }.toPersistentList()
        val acceptedOfferAvailable = availableOffers.any { it.id == acceptedOffer?.id }
        // The accepted offer stays on screen for a while after accepting it, even if the backend no longer sends it
        val acceptedRecently = now < acceptedOfferTime + secondsToMillis(10)
        if (counterOfferViewState.offers.isEmpty() && availableOffers.isNotEmpty()) {
            trackCounterOffersShown()
        }
        counterOfferViewState = when {
            acceptedOffer != null && acceptedOfferAvailable -> counterOfferViewState.copy(offers = availableOffers)
            acceptedOffer != null && acceptedRecently ->
                counterOfferViewState.copy(acceptingId = acceptedOffer.id, offers = availableOffers.add(acceptedOffer))
            else -> counterOfferViewState.copy(acceptingId = null, offers = availableOffers)
        }
        view?.showCounterOffers(counterOfferViewState)
    }

    // The stops come from the given state, not from the `state` field.
    fun showStops(state: HireState) {
        view?.showStops(state.stops)
    }

    // Copies the dialog state through the block and always pushes the result to the view.
    fun updateAlsalorDialogState(block: AlsalorDialogState.() -> AlsalorDialogState) {
        alsalorDialogState = alsalorDialogState.block()
        view?.showAlsalorState(alsalorDialogState)
    }

    // The comparison is an exact, case-sensitive match on "CREATING".
    fun showCreatingItemIfNeeded(stateUIName: String) {
        if (stateUIName == "CREATING") {
            showCarouselItem(carousel.initialItem)
        }
    }

    // Zoom animation depends on whether auto-zoom is still tracked for the journey, and the pulse
    // depends on the remote setting.
    fun renderMap() {
        val animateZoom = handleAutoZoomAnimationUseCase.isTracked(state.journeyId)
        view?.animateMap(state, shouldShowPulseAnimation(), animateZoom)
    }

    // Only the Alsalor action key starts the upsell, and its acceptance is tracked only when a
    // trackId exists. The dialog closes for every action.
    fun onAlsalorActionTapped(actionId: String, trackId: String?) {
        if (actionId == AlsalorActionType.Alsalor.key) {
            if (trackId != null) {
                trackAlsalorAccepted(trackId)
            }
            upsellJourney()
        }
        closeAlsalorDialog()
    }

    // Shows the initial carousel item at once. Reserved journeys skip the taxi lookup; otherwise
    // nearby taxis are fetched for the pick-up point and the active estimate's tariff id, which
    // may be null. zip waits for both the taxi list and the first hire update, so an error in
    // either only reaches the log. On success it stores the state, resets the creation UI, starts
    // rotation, then renders taxis, state, notification banner and OOB data.
    fun loadInitialState(initialState: HireState) {
        showCarouselItem(carousel.initialItem)
        val taxis: r_2<List<AvailableTaxi>> = if (initialState.isReserved) {
            r_2.just(emptyList())
        } else {
            getAvailableTaxiUseCase.fetchNearbyTaxis(
                initialState.getPickUpStop().point,
                getActiveNordaVanUIUseCase.execute()?.estimateTariff?.id,
            )
        }
        r_2.zip(taxis, firstHireUpdate(initialState.journeyId)) { taxiList, stateUI -> taxiList to stateUI }
            .applySchedulers(rxScheduler)
            .l(
                onError = { error -> logger().error(error.message ?: "") },
                onNext = { (taxiList, stateUI) ->
                    state = stateUI.state
                    resetNordaVanUIUseCase.resetToDefault()
                    startCarouselRotation()
                    showTaxis(taxiList)
                    renderState(stateUI.state)
                    showNotificationBanner(parseOob(stateUI.state.stateOob))
                    handleOob(stateUI.state)
                },
            ).addTo(disposeBag)
    }

    // An error stores the visible alsalor result for the journey again and shows a message.
    // ExpiredError gets the timeout text and every other error gets the generic one. On success
    // the result's message is shown as a warning.
    fun upsellJourney() {
        upsellJourneyUseCase.fetchAlsalorJourney(state.journeyId)
            .applySchedulers(rxScheduler)
            .h(
                { error ->
                    saveAlsalorVisible()
                    val message = if (error == UpsellError.ExpiredError) {
                        R.string.alsalor_action_error_timeout
                    } else {
                        R.string.alsalor_action_error_generic
                    }
                    view?.showMessage(resourcesProvider.getString(message))
                },
                { result -> view?.showWarning(result.message) },
            ).addTo(disposeBag)
    }

    // Only a non-null banner is tracked; AdMob and empty states pass null and log nothing.
    private fun onAdBanner(adBannerData: AdBannerData?) {
        if (adBannerData != null) {
            trackAdBannerShown(adBannerData)
        }
    }

    // The event describes the current `state`: its journey id, service type, start type and number
    // of stops.
    private fun trackAdBannerShown(adBannerData: AdBannerData) {
        analytics.track(
            HireAnalyticsEvent.AdBannerView(
                state.journeyId,
                state.serviceType.value,
                state.startType.value,
                state.stops.size,
                adBannerData,
            ),
        )
    }

    // The OOB data comes as a loose map; it is converted to a typed object through Gson
    private fun parseOob(oobData: Map<*, *>?): HireOob? {
        // The loose map is written to JSON and read back as a HireOob. A null map, an
        // IllegalArgumentException, an IOException or a JsonSyntaxException gives null; any other
        // exception reaches the caller.
        if (oobData == null) return null
        // A new Gson is built on every call, and every auction, carousel and hire update calls
        // this method.
        val gson = Gson()
        return try {
            val reader = JsonReader(StringReader(gson.toJson(oobData)))
            gson.getAdapter(TypeToken.get(HireOob::class.java)).read(reader)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IOException) {
            null
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    companion object

    // Advances the carousel by one item, taking the next item on Dispatchers.Default.
    private suspend fun loadDriver() {
        val item = withContext(Dispatchers.Default) {
            carousel.nextItem()
        }
        // showCarouselItem runs after withContext returns, so it runs back on the caller's dispatcher,
        // not the one used to fetch the item.
        showCarouselItem(item)
    }

    /**
     * Stores a new loading item built from the resources, then returns the next item to show.
     */
    private val reloadItemBlock: suspend CoroutineScope.() -> CarouselElement = {
        carousel.addItem(CarouselItemFactory.authenticatingItem(resourcesProvider))
        carousel.nextItem()
    }

    // Returns a block that replaces the carousel items. Nothing changes until the block is run
    // inside a CoroutineScope.
    private fun addItemsBlock(items: List<CarouselElement>): suspend CoroutineScope.() -> Unit = {
        carousel.updateItems(items)
    }

    // Like nextItemBlock below, this block reads the carousel only when it is run.
    private val itemCountBlock: suspend CoroutineScope.() -> Int = {
        carousel.itemCount()
    }

    private val nextItemBlock: suspend CoroutineScope.() -> CarouselElement = {
        carousel.nextItem()
    }

    // Maps each ad state to the view. Media ads are tracked and shown, and AdMob banners are shown
    // with their segmentation values copied into an immutable map. Any other state hides the ad
    // and logs nothing.
    private inner class RideStateCollector : FlowCollector<BannerAdState> {
        override suspend fun emit(value: BannerAdState) {
            when (value) {
                is BannerAdState.UpdateAdvertisement -> {
                    onAdBanner(value.adBannerData)
                    view?.showAdvertisement(AdvertisementState.MediaAdvertisement(value.adBannerData))
                }
                is BannerAdState.AdmobBannerView -> {
                    onAdBanner(null)
                    view?.showAdvertisement(
                        AdvertisementState.AdmobBanner(
                            adUnitId = value.adUnitId,
                            segmentationValues = value.segmentationValues.toImmutableMap()
                        )
                    )
                }
                else -> {
                    onAdBanner(null)
                    view?.showAdvertisement(null)
                }
            }
        }
    }

    // Handles cancel-journey events. Contacting the driver has no handler at the hire stage, so
    // that event is logged as an IllegalStateException through the scope's logger and shown as a
    // cancel error.
    private inner class DriverActionCollector(
        private val scope: CoroutineScope
    ) : FlowCollector<CancelJourneyEvent> {
        override suspend fun emit(value: CancelJourneyEvent) {
            when (value) {
                CancelJourneyEvent.ShowCancelError -> view?.showCancelError()
                is CancelJourneyEvent.SetCancelInProgress -> view?.setCancelInProgress(value.loading)
                is CancelJourneyEvent.ShowCancelConfirmationFullDialog -> view?.showConfirmationDialog(value.configuration)
                is CancelJourneyEvent.OnContactDriverActionPressed -> {
                    loggerOf(scope).error(
                        IllegalStateException("OnContactDriverActionPressed"),
                        "We cannot contact with the driver in Hire state",
                    )
                    view?.showCancelError()
                }
            }
        }
    }

    // Invoking it requests notification permission, the same path the banner action uses.
    private inner class NotificationBannerClickRef : () -> Unit {
        override fun invoke() {
            requestNotificationPermission()
        }
    }
}
