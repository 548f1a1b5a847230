package app.hire

import android.net.Uri
import accessibility.AccessibilitySystemInfo
import adbanner.AdBannerData
import adplacement.AdPlacement
import advertising.Advertisement
import advertising.AdvertisementsController
import actionui.toActionUI
import analytics2.AdAnalyticsEvent
import analytics.AnalyticsService
import auction.AuctionViewState
import auction.BidSendingState
import auction.PriceInputState
import auction.toAuctionViewState
import auctionbid.SendAuctionBid
import autozoom.HandleAutoZoomAnimationUseCase
import banner.Banner
import banners.BannerContent
import banners.BannersListener
import banners.BannersManager
import banners.toBannerContent
import cabifyevents.CydazaEvent
import cabifyevents.SendCydazaEventOnlyOnceUseCase
import cabifyevents.SendCydazaEventUseCase
import cancellation.CancelJourneyController
import carousel.DefaultCarouselItems
import app.journey.state2.HireCarousel
import carousel.toCarouselItem
import carouselui.CarouselItem
import com.cydaza.rider.R
import com.cydaza.rider.domain.auction.AuctionBid
import com.cydaza.rider.domain.auction.AuctionConfig
import com.cydaza.rider.domain.here.model.Disclaimer
import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefit
import com.cydaza.rider.permission.Permission
import com.cydaza.rider.permission.PermissionAnalyticsEvent
import com.cydaza.rider.permission.PermissionChecker
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionState
import com.cydaza.rider.presentation.customviews.map.MapItem
import com.cydaza.slideup.banner.BannerAction
import com.cydaza.slideup.banner.BannerStyle
import com.cydaza.slideup.banner.toBanner
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import selvatix.CounterOfferUI
import selvatix.CounterOfferViewState
import counteroffer2.CounterOffer
import counteroffers.CounterOfferAction
import counteroffers.SendCounterOfferAction
import app.journey3.NordaVan
import creation.JourneyCreationEvent
import creationanalytics.NordaVanAnalyticsEvent
import creationhandling.NordaVanResultHandler
import creationtracking.trackGarraNexActionDismissed
import creationtracking.trackGarraNexActionTapped
import creationui.GetActiveJourneyCreationUIUseCase
import creationui.ResetJourneyCreationUIUseCase
import app.disposal.DisposeBag
import disposables.addTo
import disposables.addToGlobalBag
import errors.GarraNexAction
import experiments.GetExperimentVariant
import feed.CounterOfferFeed
import feed.CounterOfferFeedState
import hirestate.HireState
import idverification.IdVerificationErrorHandler
import java.io.IOException
import java.io.StringReader
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import journeyusecases.CreateJourneyUseCase
import journeyusecases.SubscribeToIdVerificationErrorsUseCase
import journeyusecases.SubscribeToSCAErrorsUseCase
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.logger
import app.loyalty4.IsLoyaltyBenefitEnabled
import app.analytics.loyalty.LoyaltyAnalyticsEvent
import app.map.overlay.MapConfiguration
import app.map.overlay.MapPoint
import mapmode.MapMode
import network.Reachability
import notificationbanner.NotificationBannerFactory
import notifications.NotificationManager
import oob.HireOob
import io.reactivex.rxkotlin.subscribeBy as d
import io.reactivex.rxkotlin.subscribeBy as h
import io.reactivex.rxkotlin.subscribeBy as l
import popup.PopupAction
import popup.PopupActionStyle
import popup.PopupViewState
import presentation.BasePresenter
import promotions.PromotionAnalyticsEvent
import promotions.WebTransition
import payments.psd2.Psd2Manager
import psd2.toGarraNexAction
import psd2source.Psd2Source
import remotesettings.GetRemoteSettingsUseCase
import remotesettings.RemoteSetting
import resources.ResourcesProvider
import resultstate.ResultStateLoader
import resultstate.ResultStateSaver
import router.AppRouter
import sca.ScaErrorHandler
import schedulers.ThreadScheduler
import schedulers.applySchedulers
import statewrapper.StateWrapper
import stepper.StepState
import taxi2.AvailableTaxi
import availabletaxis.GetAvailableTaxiUseCase
import terminate.TerminateCurrentJourneyLocallyUseCase
import app.imageloader.TextWrapper
import transitioninfo.HasTransitionInfoBeenShown
import transitioninfo.MarkTransitionInfoAsShown
import hiremodel.TransitionInfo
import hiremodel.Vertical
import travelstate.SubscribeToTravelStatesUIUseCase
import travelstate.TravelStateChange
import travelstate.TravelStatePhase
import travelstate.TravelStateSource
import travelstate.TravelStateUI
import zalvalor.Alsalor
import upsellerrors.UpsellError
import app.alsalor.AlsalorDialogState
import alsalor.AlsalorResult
import alsalor.AlsalorResultState
import upsellingactions.AlsalorActionType
import upsellusecases.HandleAlsalorFlagUseCase
import upsellusecases.UpsellJourneyUseCase
import user.GetCurrentUserUseCase
import utils.TimeMachine
import utils.formatPrice
import utils.isDeepLink
import utils.isNotNull
import utils.secondsToMillis
import utils.toSeconds
import viewstate.ViewStateSaver
import web.WebNavigator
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

class HirePresenter(
    stateWrapper: StateWrapper,
    private val hireNavigator: HireNavigator,
    private val webNavigator: WebNavigator,
    private val subscribeToTravelStatesUIUseCase: SubscribeToTravelStatesUIUseCase,
    private val resetNordaVanUIUseCase: ResetJourneyCreationUIUseCase,
    private val getActiveNordaVanUIUseCase: GetActiveJourneyCreationUIUseCase,
    private val getAvailableTaxiUseCase: GetAvailableTaxiUseCase,
    override val psd2Manager: Psd2Manager,
    override val subscribeToSCAErrorsUseCase: SubscribeToSCAErrorsUseCase,
    private val terminateCurrentJourneyLocallyUseCase: TerminateCurrentJourneyLocallyUseCase,
    reachability: Reachability,
    override val analyticsService: AnalyticsService,
    private val appRouter: AppRouter,
    override val createJourney: CreateJourneyUseCase,
    private val resourcesProvider: ResourcesProvider,
    private val timeMachine: TimeMachine,
    private val resultStateSaver: ResultStateSaver,
    override val resultStateLoader: ResultStateLoader,
    private val notificationManager: NotificationManager,
    private val sendAuctionBid: SendAuctionBid,
    private val bannersManager: BannersManager,
    private val permissionChecker: PermissionChecker,
    private val permissionRequester: PermissionRequester,
    private val sendCounterOfferAction: SendCounterOfferAction,
    private val viewStateSaver: ViewStateSaver,
    private val getRemoteSettingsUseCase: GetRemoteSettingsUseCase,
    private val sendCydazaEventOnlyOnceUseCase: SendCydazaEventOnlyOnceUseCase,
    private val getCurrentUser: GetCurrentUserUseCase,
    private val handleAutoZoomAnimationUseCase: HandleAutoZoomAnimationUseCase,
    private val isLoyaltyBenefitEnabled: IsLoyaltyBenefitEnabled,
    override val threadScheduler: ThreadScheduler,
    private val cancelJourneyController: CancelJourneyController,
    private val advertisementsController: AdvertisementsController,
    override val sendCydazaEventUseCase: SendCydazaEventUseCase,
    override val accessibilitySystemInfo: AccessibilitySystemInfo,
    private val getExperimentVariant: GetExperimentVariant,
    private val handleAlsalorFlagUseCase: HandleAlsalorFlagUseCase,
    private val upsellJourneyUseCase: UpsellJourneyUseCase,
    private val hasTransitionInfoBeenShown: HasTransitionInfoBeenShown,
    private val markTransitionInfoAsShown: MarkTransitionInfoAsShown,
    override val idVerificationErrorNavigator: IdVerificationErrorNavigator,
    override val subscribeToIdVerificationErrorsUseCase: SubscribeToIdVerificationErrorsUseCase,
) : BasePresenter<HireView>(reachability),
    NordaVanResultHandler,
    ScaErrorHandler,
    IdVerificationErrorHandler,
    BannersListener {

    override var pendingEvent: JourneyCreationEvent.Started? = null

    private var auctionViewState: AuctionViewState? = null

    private var acceptedOfferTime = 0L

    private val initialState: HireState = stateWrapper.currentState(TravelStateSource.RhHire)

    override val nordaVanDisposeBag = DisposeBag()
    private val viewDisposeBag = DisposeBag()
    private val acceptOfferDisposeBag = DisposeBag()
    // The carousel advances every 6 s after an initial 6 s; bid feedback resets after 2 s; offer
    // expiry is checked every second.
    private val carouselTimer = timeMachine.interval(6L, 6L, TimeUnit.SECONDS)
    private val bidStateTimer = timeMachine.timer(2L, TimeUnit.SECONDS)
    private val offersExpirationTimer = timeMachine.interval(1L, 1L, TimeUnit.SECONDS)
    private val offersExpirationDisposeBag = DisposeBag()
    override val scaDisposeBag = DisposeBag()

    // Built once from the initial vertical; later hire updates never rebuild it.
    private val carousel = HireCarousel.create(currentVertical().isAlvaLin, resourcesProvider)

    private var state: HireState = initialState

    override val mapMode: MapMode by lazy {
        if (initialState.isAlvaLinHire) MapMode.AlvaLin else MapMode.None
    }

    private var alsalorDialogState = AlsalorDialogState()
    private val alsalorTimerDisposeBag = DisposeBag()
    private var counterOfferViewState = CounterOfferViewState()

    // Cached so the subscription made on every resume reuses the first result instead of asking
    // again.
    val priorityPassEnabled by lazy {
        isLoyaltyBenefitEnabled.execute(LoyaltyBenefit.PRIORITY_PASS)
            .cache()
            .applySchedulers(threadScheduler)
    }

    override val mapConfiguration = MapConfiguration(
        false,
        showsCompass = false,
        showsTraffic = false,
    )

    // Holds every id rejected singly or through reject_all for the whole life of the presenter; it
    // is never cleared.
    private val discardedOfferIds = LinkedHashSet<String>()

    override fun onViewCreated() {
        super.onViewCreated()
        bannersManager.setListener(this)
        checkNotificationPermission()
        observeAdvertisements()
        observeCancelJourneyEvents()
        showCreatingItemIfNeeded(initialState.stateName)
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        nordaVanDisposeBag.clear()
        scaDisposeBag.clear()
        bannersManager.setListener(null)
        cancelJourneyController.clear()
        advertisementsController.clear()
    }

    override fun onViewPaused() {
        super.onViewPaused()
        // Paused views stop receiving the view, offer-expiry and SCA subscriptions; onViewResumed
        // builds them again.
        viewDisposeBag.clear()
        offersExpirationDisposeBag.clear()
        scaDisposeBag.clear()
    }

    override fun onViewResumed() {
        super.onViewResumed()
        subscribeToLoyaltyBenefit()
        subscribeToScaErrors()
        subscribeToIdVerificationErrors()
        // Order matters: loadInitialState and the subscriptions read state.journeyId at this
        // point, and the view is rendered from the current state before any update arrives.
        loadInitialState(state)
        subscribeToHireUpdates(state.journeyId)
        subscribeToCarouselUpdates()
        subscribeToAuctionUpdates()
        showStops(state)
        renderState(state)
        view?.showRoute(state)
        view?.renderMap(state, false, false)
        showRiderName(state)
        // Pausing cleared the expiry timer, so this re-applies the current offers and restarts it
        // if any are left.
        updateCounterOffers(counterOfferViewState.offers)
        observeNordaVan({ nordaVan -> requestNordaVan(nordaVan) }, { terminateJourneyLocally() })
    }

    override fun onBannerHidden() {
        view?.hideBanner()
    }

    override fun onBannerShown(content: BannerContent, firstTime: Boolean) {
        // Shown tracking happens only the first time a banner appears; later appearances only
        // render it.
        if (firstTime) {
            val title = content.title
            trackBannerShown(title?.let { resourcesProvider.getText(it) }, content.style, content.type.value)
        }
        view?.showBanner(content)
    }

    override fun onScaRequired(error: JourneyCreationEvent.Failure.ScaRequired) {
        super<ScaErrorHandler>.onScaRequired(error)
        presenterScope.launch {
            val item = withContext(Dispatchers.a()) { carousel.errorItem() }
            showCarouselItem(item)
        }
        analyticsService.track(NordaVanAnalyticsEvent.ScaRequired(error.nordaVan.journeyId, error.challenge))
        // A failed authentication shows the error and ends the journey locally; a successful one
        // retries creation with the SCA result attached.
        psd2Manager.authenticate(error.challenge, Psd2Source.CREATE_JOURNEY)
            .l(
                onError = { throwable ->
                    whenViewAttached {
                        showNordaVanError(error.nordaVan, throwable, throwable.toGarraNexAction())
                        terminateJourneyLocally()
                    }
                },
                onNext = { result ->
                    requestNordaVan(error.nordaVan.withScaResult(result))
                },
            ).addToGlobalBag()
    }

    fun showAlsalor(alsalor: Alsalor?) {
        if (alsalor != null) {
            // Shown only when it has not expired and has not already been handled for this
            // journey; otherwise an open dialog is closed.
            if (!alsalor.isExpired && !isAlsalorAlreadyHandled()) {
                trackAlsalorShown(alsalor.content.trackId)
                // The journey is flagged as shown before rendering, so later hire updates with the
                // same alsalor do not show it again.
                markAlsalorShown()
                saveAlsalorVisible()
                updateAlsalorDialogState {
                    copy(
                        true,
                        alsalor.timeout.toSeconds(),
                        alsalor.content.title,
                        alsalor.content.subtitle,
                        alsalor.content.description,
                        alsalor.content.imageUrl,
                        alsalor.content.actions.map { action ->
                            action.toActionUI(onClick = { actionId ->
                                val tappedAction = alsalor.content.actions.firstOrNull { it.id == actionId }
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

    fun updateCounterOffers(offers: List<CounterOfferUI>) {
        refreshCounterOffers(offers)
        // No expiry timer runs while the list is empty.
        if (offers.isNotEmpty()) {
            startCounterOffersExpirationCheck()
        }
    }

    fun isAlsalorAlreadyHandled(): Boolean = handleAlsalorFlagUseCase.isShown(state.journeyId)

    fun acceptCounterOffer(offerId: String) {
        updateCounterOfferViewState { copy(acceptedOfferId = offerId) }
        counterOfferViewState.offers.firstOrNull { it.id == offerId }?.let { offer ->
            val message = resourcesProvider.getFormattedString(R.string.counter_offer_success_feed_driver_offer, offer.price)
            viewStateSaver.save(CounterOfferFeed::class, CounterOfferFeedState(state.journeyId, message))
            analyticsService.track(
                HireAnalyticsEvent.CounterOfferAccepted(
                    counterOfferViewState.price ?: "",
                    offer.price,
                    counterOfferViewState.recommendedPrice ?: "",
                    state.journeyId,
                ),
            )
        }
        // The time is set before the request so the 10 s grace window in refreshCounterOffers
        // already applies while the accept is in flight.
        acceptedOfferTime = Date().time
        // Drops the result of any earlier accept, so only the latest accept can change the view
        // state.
        acceptOfferDisposeBag.clear()
        sendCounterOfferAction.execute(CounterOfferAction.Accept, offerId)
            .J(false)
            .subscribe { accepted: Boolean ->
                if (accepted) {
                    // Confirmation restarts the 10 s window from the moment of the answer, e.g.
                    // sent at 1,000,000 ms and confirmed at 1,003,000 ms keeps the card until
                    // 1,013,000 ms.
                    acceptedOfferTime = Date().time
                } else {
                    // On rejection the feed goes back to the user's own offer, replacing the
                    // driver-offer message saved above.
                    saveUserOfferFeed()
                    // Zero takes the offer out of the grace window, because any current epoch time
                    // is far past 0 + 10,000 ms.
                    acceptedOfferTime = 0L
                    view?.showCounterOfferError(resourcesProvider.getString(R.string.counter_offer_error_feed))
                    updateCounterOfferViewState { copy(acceptedOfferId = null) }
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

    fun showLocationPermissionSnackbar() {
        timeMachine.timer(300L, TimeUnit.MILLISECONDS)
            .applySchedulers(threadScheduler)
            .subscribe {
                view?.showLocationDeniedSnackbar { hireNavigator.openAppSettings() }
            }.addToGlobalBag()
    }

    fun shouldShowPulseAnimation(): Boolean = getRemoteSettingsUseCase.isEnabled(RemoteSetting.HIRE_SHOW_PULSE_ANIMATION)

    // Takes only the first hire update for the journey.
    fun firstHireUpdate(journeyId: String): r_2<TravelStateUI.Journey.Hire.Active> =
        subscribeToTravelStatesUIUseCase.execute(
            journeyId,
            TravelStateChange.Field.All,
            TravelStatePhase.Phase.Hiring.plus(TravelStatePhase.Phase.Searching).plus(TravelStatePhase.Phase.Created),
            TravelStateSource.RhHire,
        ).take(1L)

    private fun observeAdvertisements() {
        presenterScope.launch {
            advertisements().collect { advertisement: Advertisement ->
                advertisement.bannerData?.let { trackAdBannerShown(it) }
                view?.showAdvertisement(advertisement)
            }
        }
    }

    fun observeCancelJourneyEvents() {
        presenterScope.launch {
            cancelJourneyController.events().collect { event ->
                view?.showCancelJourneyEvent(event)
            }
        }
    }

    fun showLocationPermissionRationale() {
        analyticsService.track(PermissionAnalyticsEvent.RationaleShown(PermissionAnalyticsEvent.Source.JOURNEY))
        view?.showLocationPermissionRationale(
            { _ ->
                val source = PermissionAnalyticsEvent.Source.JOURNEY
                analyticsService.track(PermissionAnalyticsEvent.RationaleAnswered(true, source))
                permissionRequester.requestPermission({ result ->
                    if (result != PermissionRequester.Result.GRANTED) {
                        showLocationPermissionSnackbar()
                    }
                }, source)
            },
            {
                analyticsService.track(
                    PermissionAnalyticsEvent.RationaleAnswered(false, PermissionAnalyticsEvent.Source.JOURNEY),
                )
            },
        )
    }

    fun onAdBannerTapped(bannerData: AdBannerData) {
        analyticsService.track(AdAnalyticsEvent.Tapped(bannerData))
        advertisementsController.trackClick(bannerData, state.journeyId)
        // The click is always tracked, but the link is opened only when one exists.
        if (bannerData.link != null) {
            advertisementsController.openLink(bannerData, state.journeyId)
        }
    }

    fun onBannerLinkTapped(title: String, url: String, style: BannerStyle, type: String) {
        analyticsService.track(PromotionAnalyticsEvent.Tapped(PromotionAnalyticsEvent.Screen.HIRE, style.value, type))
        // Deep links are routed inside the app; any other URL opens in the web view.
        if (url.isDeepLink()) {
            openDeepLink(url)
            return
        }
        openWebPage(title, url)
    }

    fun onCancelJourneyTapped() {
        // The last argument tells the cancellation flow whether an auction is active.
        cancelJourneyController.showCancellation(state, true, auctionViewState.isNotNull())
    }

    fun onInfoTapped() {
        analyticsService.track(HireAnalyticsEvent.InfoTapped)
    }

    fun subscribeToAuctionUpdates() {
        subscribeToTravelStatesUIUseCase.execute(
            state.journeyId,
            TravelStateChange.Field.Auction,
            TravelStatePhase.Phase.Hiring.plus(TravelStatePhase.Phase.Searching).plus(TravelStatePhase.Phase.Created),
            TravelStateSource.RhHire,
        ).applySchedulers(threadScheduler)
            .l(
                onError = { error ->
                    logger().error(error.localizedMessage ?: "")
                    setAuctionViewState(null)
                    advertisementsController.loadAdvertisements(currentAdPlacement(), state.journeyId)
                },
                onNext = { hireUI: TravelStateUI.Journey.Hire.Active ->
                    val oob = parseOob(hireUI.state.oobData)
                    val config: AuctionConfig? = oob?.auction?.config
                    setAuctionViewState(config?.toAuctionViewState())
                    updateMiniGameVisibility(config != null)
                    if (config != null) {
                        updateCounterOfferViewState {
                            copy(
                                price = formatPrice(config.minPriceInCents, config.currency),
                                recommendedPrice = formatPrice(config.recommendedPriceInCents, config.currency),
                            )
                        }
                        view?.onAuctionAvailable()
                        saveUserOfferFeed()
                        // The event is sent through the once-only use case keyed by journey id,
                        // and its errors are ignored.
                        sendAuctionShownEvent(config)
                    } else {
                        advertisementsController.loadAdvertisements(currentAdPlacement(), state.journeyId)
                    }
                },
            ).addTo(disposeBag)
    }

    private fun currentAdPlacement(): AdPlacement =
        when (currentVertical().isDelivery) {
            true -> AdPlacement.LOGISTICS_HIRE
            false -> AdPlacement.RIDE_HAILING_HIRE
        }

    fun onAlsalorDismissed() {
        trackAlsalorDismissed()
        closeAlsalorDialog()
    }

    fun onCounterOffersClosed() {
        analyticsService.track(
            HireAnalyticsEvent.CounterOffersClosed(
                counterOfferViewState.price ?: "",
                counterOfferViewState.recommendedPrice ?: "",
                state.journeyId,
            ),
        )
    }

    fun checkNotificationPermission() {
        // Runs only when notifications are off but available; a denied location permission then
        // triggers the rationale.
        if (!notificationManager.isEnabled() && notificationManager.isAvailable()) {
            permissionChecker.requestPermission(Permission.Location) { permissionState ->
                if (permissionState == PermissionState.DENIED) {
                    showLocationPermissionRationale()
                }
            }
        }
    }

    fun onLoyaltyBenefitTapped() {
        analyticsService.track(LoyaltyAnalyticsEvent.BenefitTapped(LoyaltyBenefit.PRIORITY_PASS))
    }

    fun requestNotificationPermission() {
        permissionRequester.requestNotificationPermission { result ->
            if (result != PermissionRequester.Result.GRANTED) {
                hireNavigator.openAppSettings()
            }
        }
    }

    fun subscribeToCarouselUpdates() {
        subscribeToTravelStatesUIUseCase.execute(
            state.journeyId,
            TravelStateChange.Field.Carousel,
            TravelStatePhase.Phase.Hiring.plus(TravelStatePhase.Phase.Searching).plus(TravelStatePhase.Phase.Created),
            TravelStateSource.RhHire,
        ).applySchedulers(threadScheduler)
            .l(
                onError = { error ->
                    logger().error("error obtaining the carousel $error")
                    showCarouselItems(defaultCarouselItems(false, currentVertical().isAlvaLin))
                },
                onNext = { journeyUI: TravelStateUI.Journey.Hire.Active ->
                    val oob = parseOob(journeyUI.state.oobData)
                    val entries = oob?.carousel?.content?.entries
                    if (!entries.isNullOrEmpty()) {
                        showCarouselItems(entries.map { it.toCarouselItem() })
                    } else {
                        showCarouselItems(defaultCarouselItems(oob?.auction != null, currentVertical().isAlvaLin))
                    }
                },
            ).addTo(disposeBag)
    }

    fun subscribeToLoyaltyBenefit() {
        priorityPassEnabled
            .h(
                { error -> logger().error(error, "Failed fetching loyalty benefit details") },
                { enabled: Boolean -> view?.showLoyaltyBenefit(enabled) },
            ).addTo(disposeBag)
    }

    fun onRouteTapped() {
        analyticsService.track(
            HireAnalyticsEvent.RouteTapped(
                state.journeyId,
                state.origin.address ?: "",
                state.destination?.address ?: "",
            ),
        )
    }

    fun onPriceInfoTapped(amountFormatted: String) {
        val title = resourcesProvider.getFormattedString(R.string.price_info_dialog_title, amountFormatted)
        val description = resourcesProvider.getString(R.string.price_info_dialog_description)
        val actions = listOf(
            PopupAction(
                text = resourcesProvider.getString(R.string.generic_got_it),
                style = PopupActionStyle.PRIMARY,
            ),
        )
        val popup = PopupViewState(title, description, null, actions = actions)
        view?.showPopup(popup)
    }

    fun subscribeToHireUpdates(journeyId: String) {
        subscribeToTravelStatesUIUseCase.execute(
            journeyId,
            TravelStateChange.Field.Status
                .plus(TravelStateChange.Field.Stops)
                .plus(TravelStateChange.Field.Route)
                .plus(TravelStateChange.Field.Products),
            TravelStatePhase.Phase.Hiring.plus(TravelStatePhase.Phase.Searching).plus(TravelStatePhase.Phase.Created),
            TravelStateSource.RhHire,
        ).applySchedulers(threadScheduler)
            .l(
                onError = { error -> logger().error(error.localizedMessage ?: "") },
                onNext = { hireUI: TravelStateUI.Journey.Hire.Active ->
                    state = hireUI.state
                    renderMap()
                    renderState(hireUI.state)
                    handleOob(hireUI.state)
                },
            ).addTo(disposeBag)
    }

    fun startCarouselRotation() {
        carouselTimer.subscribe {
            presenterScope.launch {
                val nextItem = withContext(Dispatchers.a()) { carousel.nextItem() }
                showCarouselItem(nextItem)
            }
        }.addTo(disposeBag)
    }

    fun terminateJourneyLocally() {
        // Errors from local termination are swallowed.
        terminateCurrentJourneyLocallyUseCase.execute()
            .onErrorComplete()
            .applySchedulers(threadScheduler)
            .subscribe()
            .addToGlobalBag()
    }

    fun showRiderName(state: HireState) {
        // Only guest riders get the rider name shown.
        if (state.riderType == HireState.RiderType.GUEST) {
            view?.showRiderName(resourcesProvider.getFormattedString(R.string.journey_flow_rider_name, state.rider.name))
        } else {
            view?.hideRiderName()
        }
    }

    fun onErrorActionTapped(nordaVan: NordaVan?, action: GarraNexAction) {
        analyticsService.trackGarraNexActionTapped(nordaVan, action)
    }

    fun trackBidSent(amountInCents: Long) {
        auctionViewState?.let {
            analyticsService.track(
                AuctionAnalyticsEvent.BidSent(
                    journeyId = state.journeyId,
                    amount = amountInCents.toInt(),
                    minPrice = it.minPrice,
                    recommendedPrice = it.recommendedPrice,
                ),
            )
        }
    }

    fun closeAlsalorDialog() {
        alsalorTimerDisposeBag.clear()
        clearAlsalorFlag()
        saveAlsalorHidden()
        updateAlsalorDialogState { copy(isVisible = false) }
    }

    fun onErrorActionDismissed(nordaVan: NordaVan?, action: GarraNexAction) {
        analyticsService.trackGarraNexActionDismissed(nordaVan, action)
    }

    fun trackBidFailed() {
        analyticsService.track(AuctionAnalyticsEvent.BidFailed())
    }

    fun onTransitionInfoActionTapped(actionId: String) {
        // Marking errors are ignored, and the info is hidden once marking completes.
        markTransitionInfoAsShown.execute(actionId)
            .onErrorComplete()
            .applySchedulers(threadScheduler)
            .subscribe { view?.showTransitionInfo(null) }
            .addTo(disposeBag)
    }

    fun trackBannerShown(title: String?, style: String, type: String) {
        analyticsService.track(PromotionAnalyticsEvent.Shown(title, PromotionAnalyticsEvent.Screen.HIRE, style, type))
    }

    fun onCounterOfferActionTapped(actionId: String) {
        analyticsService.track(
            HireAnalyticsEvent.CounterOfferActionTapped(
                counterOfferViewState.price ?: "",
                actionId,
                counterOfferViewState.recommendedPrice ?: "",
                state.journeyId,
            ),
        )
        // reject_all and cancel_journey are the only action ids handled; any other id is only
        // tracked.
        if (actionId == "reject_all") {
            // The ids are captured before the request, so offers that arrive while it is in flight
            // are not rejected or discarded.
            val offerIds = counterOfferViewState.offers.map { it.id }
            updateCounterOfferViewState { copy(rejectingOfferIds = app.collections.immutable.a_2.k(offerIds)) }
            sendCounterOfferAction.rejectAll(offerIds)
                .J(emptyList())
                .subscribe { _: List<*> ->
                    discardedOfferIds.addAll(offerIds)
                    updateCounterOffers(counterOfferViewState.offers)
                    updateCounterOfferViewState { copy(rejectingOfferIds = app.collections.immutable.a_2.d()) }
                }.addToGlobalBag()
            return
        }
        if (actionId == "cancel_journey") {
            cancelJourneyController.cancelJourney(state.journeyId)
        }
    }

    fun trackCounterOfferExpired(offer: CounterOfferUI) {
        analyticsService.track(
            HireAnalyticsEvent.CounterOfferExpired(
                counterOfferViewState.price ?: "",
                offer.price,
                counterOfferViewState.recommendedPrice ?: "",
                state.journeyId,
            ),
        )
    }

    fun startAlsalorTimer(startTime: Long) {
        // Clearing first ensures only one countdown drives the dialog.
        alsalorTimerDisposeBag.clear()
        timeMachine.interval(1L, 1L, TimeUnit.SECONDS)
            .l(
                onError = { error -> logger().error(error, "Error trying to show alsalor dialog timer") },
                onNext = { tick: Long ->
                    val remaining = (startTime - tick).coerceAtLeast(0L)
                    if (remaining <= 0L) {
                        onAlsalorExpired()
                    } else {
                        updateAlsalorDialogState { copy(remainingSeconds = remaining) }
                    }
                },
            ).addTo(alsalorTimerDisposeBag)
    }

    fun trackCounterOffersShown() {
        analyticsService.track(
            HireAnalyticsEvent.CounterOffersShown(
                counterOfferViewState.price ?: "",
                counterOfferViewState.recommendedPrice ?: "",
                state.journeyId,
            ),
        )
    }

    fun trackHireShown(state: HireState) {
        analyticsService.track(
            HireAnalyticsEvent.HireShown(
                state.journeyId,
                currentVertical().value,
                carousel.firstItem.trackingName,
                state.journeyType.value,
                state.stops.size,
            ),
        )
    }

    fun trackAlsalorAccepted(trackId: String) {
        analyticsService.track(HireAnalyticsEvent.AlsalorAccepted(trackId, getCurrentUser.execute().id, state.journeyId))
    }

    fun trackAlsalorDismissed() {
        analyticsService.track(HireAnalyticsEvent.AlsalorDismissed(getCurrentUser.execute().id, state.journeyId))
    }

    // Steps before activeIndex are COMPLETED and later ones EMPTY. A total of 0 gives an empty
    // list, and an activeIndex outside the range marks every step COMPLETED or every step EMPTY.
    fun buildSteps(activeIndex: Int, total: Int): PersistentList<StepState> =
        (0 until total).map { index ->
            when {
                index == activeIndex -> StepState.ACTIVE
                index < activeIndex -> StepState.COMPLETED
                else -> StepState.EMPTY
            }
        }.toPersistentList()

    fun onAlsalorExpired() {
        trackAlsalorExpired()
        closeAlsalorDialog()
    }

    fun trackAlsalorShown(trackId: String) {
        analyticsService.track(HireAnalyticsEvent.AlsalorShown(trackId, getCurrentUser.execute().id, state.journeyId))
    }

    fun advertisements(): Flow<Advertisement> = advertisementsController.advertisements()

    fun showCarouselItem(newItem: CarouselItem) {
        view?.showCarouselItem(newItem)
    }

    fun trackAlsalorExpired() {
        analyticsService.track(HireAnalyticsEvent.AlsalorExpired(getCurrentUser.execute().id, state.journeyId))
    }

    fun defaultCarouselItems(auction: Boolean, alvaLin: Boolean): List<CarouselItem> {
        if (auction) {
            return DefaultCarouselItems.auction(resourcesProvider)
        }
        if (alvaLin) {
            return DefaultCarouselItems.alvaLin(resourcesProvider)
        }
        return DefaultCarouselItems.others(resourcesProvider)
    }

    fun rejectCounterOffer(offerId: String) {
        // The id is marked as rejecting before the request so the view can show progress on that
        // card.
        updateCounterOfferViewState { copy(rejectingOfferIds = counterOfferViewState.rejectingOfferIds.add(offerId)) }
        counterOfferViewState.offers.firstOrNull { it.id == offerId }?.let { offer ->
            analyticsService.track(
                HireAnalyticsEvent.CounterOfferRejected(
                    counterOfferViewState.price ?: "",
                    offer.price,
                    counterOfferViewState.recommendedPrice ?: "",
                    state.journeyId,
                ),
            )
        }
        sendCounterOfferAction.execute(CounterOfferAction.Reject, offerId)
            .J(false)
            .subscribe { _: Boolean ->
                discardedOfferIds.add(offerId)
                updateCounterOffers(counterOfferViewState.offers)
                updateCounterOfferViewState {
                    copy(rejectingOfferIds = counterOfferViewState.rejectingOfferIds.remove(offerId))
                }
            }.addToGlobalBag()
    }

    // Read from initialState, so the vertical stays fixed for the presenter even when state is
    // replaced.
    fun currentVertical(): Vertical = initialState.vertical

    // With no auction the block is not run and the state stays null, so a late bid callback
    // changes nothing.
    fun updateAuctionViewState(block: AuctionViewState.() -> AuctionViewState) {
        auctionViewState = auctionViewState?.block()
        view?.showAuction(auctionViewState)
    }

    fun onAutoZoomAnimated() {
        handleAutoZoomAnimationUseCase.markAnimated(state.journeyId)
    }

    fun openDeepLink(url: String) {
        appRouter.navigate(Uri.parse(url))
    }

    fun sendBid(amount: Int, currency: String) {
        view?.showBidSendingState(BidSendingState.Sending)
        // Without an auction the recommended price sent is 0.
        sendAuctionBid.execute(state.journeyId, AuctionBid(amount, currency, auctionViewState?.recommendedPrice ?: 0L))
            .applySchedulers(threadScheduler)
            .d(
                {
                    // This callback reports the bid as failed, resets the price input and returns
                    // the button to Idle after the 2 s bidStateTimer.
                    trackBidFailed()
                    view?.showBidSendingState(BidSendingState.Error)
                    view?.setPriceInputState(PriceInputState.Default())
                    bidStateTimer.applySchedulers(threadScheduler)
                        .subscribe { view?.showBidSendingState(BidSendingState.Idle) }
                        .addTo(disposeBag)
                },
                {
                    // This callback stores the new price and saves it as the user's offer. After 2
                    // s it sets both current and last bid price to the amount and marks sending as
                    // finished.
                    updateCounterOfferViewState { copy(price = formatPrice(amount, currency)) }
                    saveUserOfferFeed()
                    trackBidSent(amount.toLong())
                    view?.showBidSendingState(BidSendingState.Sent)
                    bidStateTimer.applySchedulers(threadScheduler)
                        .subscribe {
                            updateAuctionViewState { copy(currentPrice = amount, lastBidPrice = amount) }
                            view?.showBidSendingState(BidSendingState.Finished)
                        }.addTo(disposeBag)
                },
            ).addTo(disposeBag)
    }

    fun openWebPage(title: String, url: String) {
        webNavigator.open(
            TextWrapper(title),
            url,
            enterTransition = WebTransition.Enter(),
            exitTransition = WebTransition.Exit(),
        )
    }

    fun showNordaVanError(nordaVan: NordaVan?, error: Throwable, action: GarraNexAction) {
        // A timeout leaves the screen before the error is shown and is tracked separately;
        // ErrorShown is tracked in both cases.
        if (error is TimeoutException) {
            hireNavigator.navigateBack()
            view?.showTimeoutError(nordaVan, action)
            analyticsService.track(NordaVanAnalyticsEvent.Timeout(nordaVan?.journeyId, action))
        } else {
            view?.showNordaVanError(nordaVan, action)
        }
        analyticsService.track(NordaVanAnalyticsEvent.ErrorShown(nordaVan?.journeyId, action))
    }

    fun saveAlsalorHidden() {
        resultStateSaver.save(AlsalorResult::class, AlsalorResultState(state.journeyId, false))
    }

    fun showCounterOffers(counterOffers: List<CounterOffer>) {
        updateCounterOffers(counterOffers.map { CounterOfferUI.from(it) })
    }

    fun saveUserOfferFeed() {
        val price = counterOfferViewState.price ?: ""
        val message = resourcesProvider.getFormattedString(R.string.counter_offer_success_feed_user_offer, price)
        viewStateSaver.save(CounterOfferFeed::class, CounterOfferFeedState(state.journeyId, message))
    }

    fun showDisclaimer(disclaimer: Disclaimer?) {
        if (disclaimer != null) {
            bannersManager.show(
                disclaimer.toBanner(onLinkClick = { url ->
                    onBannerLinkTapped(disclaimer.title, url, BannerStyle.FEATURED, disclaimer.type.value)
                }).toBannerContent(),
            )
            return
        }
        // With no disclaimer, every banner shown by the manager is cleared.
        bannersManager.clear()
    }

    fun clearAlsalorFlag() {
        handleAlsalorFlagUseCase.clear()
    }

    fun markAlsalorShown() {
        handleAlsalorFlagUseCase.markShown(state.journeyId)
    }

    // Any exception inside the block is captured in the Result. A failure in one step skips the
    // later ones, e.g. a throwing counter-offer conversion leaves alsalor and transition info
    // unchanged.
    fun handleOob(state: HireState): Result<Unit> =
        runCatching {
            val oob = parseOob(state.oobData)
            // Offers whose conversion returns null are dropped; times are resolved against the
            // request time and the journey timezone.
            val counterOffers = oob?.counterOffers?.mapNotNull { it.toCounterOffer(state.requestedAt.time, state.timezone) }
            showCounterOffers(counterOffers ?: emptyList())
            showAlsalor(oob?.alsalor?.toAlsalor(state.requestedAt.time, state.timezone))
            showTransitionInfo(oob?.transition?.transitionInfo)
        }

    fun saveAlsalorVisible() {
        resultStateSaver.save(AlsalorResult::class, AlsalorResultState(state.journeyId, true))
    }

    fun updateMiniGameVisibility(shouldHideMiniGame: Boolean) {
        if (shouldHideMiniGame) {
            view?.hideMiniGame()
        } else {
            view?.showMiniGame()
        }
    }

    fun sendAuctionShownEvent(auctionConfig: AuctionConfig) {
        sendCydazaEventOnlyOnceUseCase.execute(
            state.journeyId,
            CydazaEvent.AuctionShown(
                auctionConfig.minPriceInCents.toInt(),
                auctionConfig.recommendedPriceInCents.toInt(),
                auctionConfig.minPriceInCents.toInt(),
                Date(),
                state.journeyId,
                getCurrentUser.execute().id,
                auctionConfig.currency,
            ),
        ).onErrorComplete()
            .subscribe()
            .addTo(disposeBag)
    }

    fun showNotificationBanner(stateOob: HireOob?) {
        if (stateOob?.showNotificationBanner == true) {
            // The banner gets its action button only when the location permission is granted.
            val granted = permissionChecker.checkAndRequest(listOf(Permission.Location.value)) == PermissionState.GRANTED
            val action = BannerAction.Primary(
                TextWrapper(resourcesProvider.getString(R.string.journey_notification_banner_action)),
            ) { requestNotificationPermission() }
            bannersManager.show(NotificationBannerFactory.create(if (granted) action else null).toBannerContent())
            return
        }
        // Only the notification banner is hidden; other banners stay.
        bannersManager.hide(Banner.Type.NOTIFICATION)
    }

    fun setAuctionViewState(state: AuctionViewState?) {
        auctionViewState = state
        view?.showAuction(state)
    }

    fun renderState(state: HireState) {
        trackHireShown(state)
        showDisclaimer(state.disclaimer)
        view?.showHeader(state.title, state.subtitle)
    }

    fun startCounterOffersExpirationCheck() {
        // updateCounterOffers calls this on every non-empty update, and clearing first keeps a
        // single 1 s timer running.
        offersExpirationDisposeBag.clear()
        offersExpirationTimer.subscribe {
            val offers = counterOfferViewState.offers
            // Offers are read again on every 1 s tick. Offers that expired are tracked and
            // filtered out by refreshCounterOffers.
            if (offers.any { it.isExpired }) {
                offers.filter { it.isExpired }.forEach { trackCounterOfferExpired(it) }
                refreshCounterOffers(offers)
            }
            // The timer stops itself once no offers are left; updateCounterOffers starts it again
            // when new ones arrive.
            if (offers.isEmpty()) {
                offersExpirationDisposeBag.clear()
            }
        }.addTo(offersExpirationDisposeBag)
    }

    fun showCarouselItems(items: List<CarouselItem>) {
        presenterScope.launch {
            withContext(Dispatchers.a()) { carousel.setItems(items) }
            val currentItem = withContext(Dispatchers.a()) { carousel.currentItem() }
            val lastIndex = withContext(Dispatchers.a()) { carousel.lastIndex() }
            // lastIndex + 1 is the number of steps, e.g. lastIndex 2 with current index 1 gives
            // COMPLETED, ACTIVE, EMPTY.
            val steps = buildSteps(currentItem.index, lastIndex + 1)
            showCarouselItem(currentItem)
            view?.showSteps(steps)
        }
    }

    fun showTaxis(taxis: List<AvailableTaxi>) {
        // Each taxi position needs at least two entries, or indexing throws.
        view?.showTaxis(
            taxis.map { taxi ->
                MapItem.Vehicle(
                    MapPoint(taxi.position[0].toDouble(), taxi.position[1].toDouble()),
                    taxi.id,
                    taxi.bearing,
                    taxi.icon,
                )
            },
        )
    }

    fun updateCounterOfferViewState(block: CounterOfferViewState.() -> CounterOfferViewState) {
        counterOfferViewState = counterOfferViewState.block()
        view?.showCounterOffers(counterOfferViewState)
    }

    fun showTransitionInfo(transitionInfo: TransitionInfo?) {
        if (transitionInfo != null) {
            // Transition info already marked as shown is hidden rather than shown again.
            hasTransitionInfoBeenShown.execute(transitionInfo.id)
                .applySchedulers(threadScheduler)
                .J(false)
                .subscribe { shown: Boolean ->
                    if (!shown) {
                        view?.showTransitionInfo(
                            TransitionInfoUI(transitionInfo.id, transitionInfo.title, transitionInfo.description),
                        )
                    } else {
                        view?.showTransitionInfo(null)
                    }
                }.addTo(disposeBag)
            return
        }
        view?.showTransitionInfo(null)
    }

    fun refreshCounterOffers(offers: List<CounterOfferUI>) {
        val now = Date().time
        // Null when nothing is accepted or the accepted id is no longer among the current offers;
        // the last branch below then clears acceptedOfferId.
        val acceptedOffer = counterOfferViewState.offers.firstOrNull { it.id == counterOfferViewState.acceptedOfferId }
        // Expired offers and offers the user already rejected are dropped here, so a rejected id
        // stays hidden even if the backend sends it again.
        val availableOffers = offers.filter { !it.isExpired && !discardedOfferIds.contains(it.id) }.toPersistentList()
        val acceptedOfferAvailable = availableOffers.any { it.id == acceptedOffer?.id }
        // The accepted offer stays on screen for a while after accepting it, even if the backend no longer sends it
        val acceptedRecently = now < acceptedOfferTime + secondsToMillis(10)
        // CounterOffersShown is tracked only on the change from an empty list to a non-empty one,
        // not on every refresh.
        if (counterOfferViewState.offers.isEmpty() && availableOffers.isNotEmpty()) {
            trackCounterOffersShown()
        }
        // Three outcomes, checked in order. If the accepted offer is still in the fresh list, that
        // list is used as is. If it has dropped out but was accepted less than 10 s ago, it is
        // appended at the end so the card stays visible. In every other case acceptedOfferId is
        // cleared. acceptedOffer is read from the previous offers, before this filter runs.
        counterOfferViewState = when {
            acceptedOffer != null && acceptedOfferAvailable -> counterOfferViewState.copy(offers = availableOffers)
            acceptedOffer != null && acceptedRecently ->
                counterOfferViewState.copy(acceptedOfferId = acceptedOffer.id, offers = availableOffers.add(acceptedOffer))
            else -> counterOfferViewState.copy(acceptedOfferId = null, offers = availableOffers)
        }
        view?.showCounterOffers(counterOfferViewState)
    }

    fun showStops(state: HireState) {
        view?.showStops(state.stops)
    }

    fun updateAlsalorDialogState(block: AlsalorDialogState.() -> AlsalorDialogState) {
        alsalorDialogState = alsalorDialogState.block()
        view?.showAlsalorDialog(alsalorDialogState)
    }

    fun showCreatingItemIfNeeded(stateUIName: String) {
        // Only the CREATING state name shows the first carousel item when the view is created.
        if (stateUIName == "CREATING") {
            showCarouselItem(carousel.firstItem)
        }
    }

    fun renderMap() {
        // Whether to animate the zoom is decided per journey; onAutoZoomAnimated records it.
        val animateZoom = handleAutoZoomAnimationUseCase.shouldAnimate(state.journeyId)
        view?.renderMap(state, shouldShowPulseAnimation(), animateZoom)
    }

    fun onAlsalorActionTapped(actionId: String, trackId: String?) {
        // Only the accept action upsells the journey, but every action closes the dialog.
        if (actionId == AlsalorActionType.Accept.id) {
            if (trackId != null) {
                trackAlsalorAccepted(trackId)
            }
            upsellJourney()
        }
        closeAlsalorDialog()
    }

    fun loadInitialState(initialState: HireState) {
        showCarouselItem(carousel.firstItem)
        // Scheduled journeys do not look up nearby taxis and get an empty list instead.
        val taxis: r_2<List<AvailableTaxi>> = if (initialState.isScheduled) {
            r_2.just(emptyList())
        } else {
            getAvailableTaxiUseCase.execute(
                initialState.origin.point,
                getActiveNordaVanUIUseCase.execute().T()?.id,
            )
        }
        // Waits for both the taxi list and the first hire update; neither result is shown until
        // both have arrived.
        r_2.zip(taxis, firstHireUpdate(initialState.journeyId)) { taxiList, stateUI -> taxiList to stateUI }
            .applySchedulers(threadScheduler)
            .l(
                onError = { error -> logger().error(error.message ?: "") },
                onNext = { (taxiList, stateUI) ->
                    state = stateUI.state
                    resetNordaVanUIUseCase.reset()
                    startCarouselRotation()
                    showTaxis(taxiList)
                    renderState(stateUI.state)
                    showNotificationBanner(parseOob(stateUI.state.oobData))
                },
            ).addTo(disposeBag)
    }

    fun upsellJourney() {
        upsellJourneyUseCase.execute(state.journeyId)
            .applySchedulers(threadScheduler)
            .h(
                { error ->
                    saveAlsalorVisible()
                    val message = if (error == UpsellError.Timeout) {
                        R.string.alsalor_action_error_timeout
                    } else {
                        R.string.alsalor_action_error_generic
                    }
                    view?.showError(resourcesProvider.getString(message))
                },
                { result -> view?.showUpsellSuccess(result.message) },
            ).addTo(disposeBag)
    }

    private fun trackAdBannerShown(adBannerData: AdBannerData) {
        analyticsService.track(
            HireAnalyticsEvent.AdBannerShown(
                state.journeyId,
                state.vertical.value,
                state.journeyType.value,
                state.stops.size,
                adBannerData,
            ),
        )
    }

    // The OOB data comes as a loose map; it is converted to a typed object through Gson
    private fun parseOob(oobData: Map<*, *>?): HireOob? {
        // The loose map is written to JSON and read back as a HireOob. A null map, an
        // IllegalArgumentException or an IOException gives null; any other exception reaches the
        // caller.
        if (oobData == null) return null
        val gson = Gson()
        return try {
            val reader = JsonReader(StringReader(gson.toJson(oobData)))
            gson.getAdapter(TypeToken.get(HireOob::class.java)).read(reader)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IOException) {
            null
        }
    }

    companion object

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
