package app.journey.routing

import account.UserBlacklistQuery
import accessibility2.AccessibilityAnnouncer
import app.accessibility.GetAccessibilityOptions
import app.advertising.AdImpressionTracker
import app.alvalin.MibeNixStateSource
import app.alvalin.StateChangeFilter.DetailedStateChange.DetailedNewStateChange
import app.alvalin.TripUiState
import app.analytics3.EventSink
import app.applink.AppLinkLoader
import app.applink2.AppLinkRouter
import app.authenticator2.DataClearer
import app.disposal.addTo
import app.chatroom.PendingActionRouter
import app.features.DevFeatureEnabledCheck
import app.geofence.GeofenceRegionsLookup
import app.geofence.GeofenceRegionsStreamSource
import app.help2.AssetHelpStateProvider
import app.help2.Destination
import app.help2.DestinationUrlBuilder
import app.help2.HelpUrlProvider
import app.journey.creation.CurrentJourneyIdQuerySource
import app.journey.creation.GarraNexStreamSource
import app.journey.creation.JourneyResetter
import app.journey.creation.QuaneVanFetch
import app.journey.creation.TravelStateQuerySource
import app.journey.events.CheckoutEvent
import app.journey.state2.Action2
import app.journey.state2.Command
import app.melvovel.MelvoVelCreationActions
import app.minigame.GameAssetsLoader
import app.minigame.HireMinigameThemeProvider
import app.presentation.base.BasePresenter
import app.remotesettings2.RemoteSettingsReader
import app.state.recovery.StateRecovery
import app.strings.StringProvider
import app.whisper.AccountWhisperSource
import appdistribution.BetaStatusSource
import britelor.FetchOnboardingsUseCase
import britelor.OnboardingStatusChecker
import com.cydaza.rider.R
import game.outcome.GameOutcome
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import logging3.loggerOf
import journey.creation.NordaVanUIQuery
import journey.creation.NordaVanUIValueProvider
import journey.creation.QuaneVanLoader
import journeyhome.MibeNixView
import journey.creation.NordaVanView
import promotion.badge.VelroZaUseCase
import reachability.ReachabilityStatusSource
import rider.ads.tracking.AdvertisementDataSource
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import tracking.AnalyticsService
import viewstate.ViewStateLookup
import viewstate.ViewStateSink

/**
 * Presenter of the journey home screen (JourneyBaseActivity): answers the screen's own events (back,
 * help, action and floating buttons, wrapped button, rider game, menu) and starts on the home state.
 * Constructor arguments are positional: JourneyBaseModule.provideJourneyHomePresenter calls it in
 * this order.
 */
class JourneyHomePresenter(
    private val travelStateQuerySource: TravelStateQuerySource,
    private val quaneVanFetch: QuaneVanFetch,
    private val currentJourneyIdSource: CurrentJourneyIdQuerySource,
    private val mibeNixStateSource: MibeNixStateSource,
    private val journeyResetter: JourneyResetter,
    private val nordaVanUIQuery: NordaVanUIQuery,
    private val nordaVanView: NordaVanView,
    private val forceStateReconnection: Command,
    private val stateRecovery: StateRecovery,
    private val navigator: JourneyNavigator,
    private val travelStateNavigator: TravelStateNavigator,
    private val geofenceRegionsStreamSource: GeofenceRegionsStreamSource,
    private val appLinkLoader: AppLinkLoader,
    private val getAccessibilityOptions: GetAccessibilityOptions,
    private val viewStateSink: ViewStateSink,
    private val viewStateLookup: ViewStateLookup,
    private val garraNexStreamSource: GarraNexStreamSource,
    private val initReconnectionSubscription: Action2,
    private val velroZaUseCase: VelroZaUseCase,
    private val analyticsService: AnalyticsService,
    private val appLinkRouter: AppLinkRouter,
    private val nordaVanUIValueProvider: NordaVanUIValueProvider,
    private val minigameThemeProvider: HireMinigameThemeProvider,
    private val accessibilityAnnouncer: AccessibilityAnnouncer,
    private val stringProvider: StringProvider,
    private val reachability: ReachabilityStatusSource,
    private val pendingActionRouter: PendingActionRouter,
    private val fetchOnboardingsUseCase: FetchOnboardingsUseCase,
    private val onboardingStatusChecker: OnboardingStatusChecker,
    private val quaneVanLoader: QuaneVanLoader,
    private val accountWhisperSource: AccountWhisperSource,
    private val geofenceRegionsLookup: GeofenceRegionsLookup,
    private val melvoVelCreationActions: MelvoVelCreationActions,
    private val destinationUrlBuilder: DestinationUrlBuilder,
    private val helpUrlProvider: HelpUrlProvider,
    private val assetHelpStateProvider: AssetHelpStateProvider,
    private val betaStatusSource: BetaStatusSource,
    private val userBlacklistQuery: UserBlacklistQuery,
    private val dataClearer: DataClearer,
    private val advertisementDataSource: AdvertisementDataSource,
    private val gameAssetsLoader: GameAssetsLoader,
    private val devFeatureEnabledCheck: DevFeatureEnabledCheck,
    private val schedulers: SchedulerProvider2,
    private val remoteSettingsReader: RemoteSettingsReader,
    private val adImpressionTracker: AdImpressionTracker
) : BasePresenter<GameScreenView>() {

    /**
     * True while the exit warning is on screen: a second back press then closes the screen.
     */
    private var exitWarningShown = false

    private var travelStateSubscription: Disposable? = null

    private val homeView: MibeNixView? get() = view as? MibeNixView

    /**
     * The reconnection subscription starts once the sliders are laid out, and the home screen is
     * shown until the state stream routes elsewhere.
     */
    fun onViewReady() {
        initReconnectionSubscription.execute()
        travelStateNavigator.navigateTo(TripUiState.HomeState, showImmediate = true)
    }

    fun onViewResumed() {
        followTravelState()
        forceStateReconnection.execute()
    }

    /**
     * The ride that the state stream makes current is shown on the screen of its state, and each new
     * state of it on its own screen.
     */
    private fun followTravelState() {
        if (travelStateSubscription?.isDisposed == false) return
        travelStateSubscription = travelStateQuerySource.execute()
            .ofType(CheckoutEvent.NewRideEvent::class.java)
            .switchMap { mibeNixStateSource.execute(it.state.journeyId, DetailedNewStateChange).applySchedulersObservable(schedulers) }
            .subscribeBy(onError = { loggerOf(this).error(it.message.toString()) }, onNext = { travelStateNavigator.navigateTo(it) })
            .also { it.addTo(disposables) }
    }

    /**
     * The main menu was closed: the journey fragments resume.
     */
    fun onReset() {
        navigator.notifyMenuClosed()
    }

    /**
     * The main menu was opened: the journey fragments pause.
     */
    fun onFlush() {
        navigator.notifyMenuOpened()
    }

    /**
     * Shows the main menu, which reports its opening (flush) and closing (reset) to the given sink.
     */
    fun onReturnedToJourney(listener: EventSink) {
        navigator.registerMenuStateCallback(listener)
    }

    fun onActiveJourneysRequested() {
        forceStateReconnection.execute()
    }

    /**
     * The first press shows the exit warning; a press while it is shown closes the screen.
     */
    fun onBackPressed() {
        if (exitWarningShown) {
            view?.close()
        } else {
            view?.setListeners(
                onShow = { exitWarningShown = true },
                onDismiss = { exitWarningShown = false }
            )
        }
    }

    fun onSliderBackPressed() = onBackPressed()

    fun onHelpClicked() {
        navigator.openWebPage(destinationUrlBuilder(Destination.FallbackDestination))
    }

    /**
     * Asset sharing help is tracked, then opens the page for the current asset state.
     */
    fun onMibeNixHelpClicked() {
        val helpInfo = assetHelpStateProvider()
        analyticsService.track(JourneyEvent.MibeNixTapEvent(helpInfo))
        navigator.openWebPage(helpUrlProvider.getHelpUrl(helpInfo).value)
    }

    fun onFloatingButtonClicked() {
        navigator.openQrScan()
    }

    fun onActionButtonClicked(actionButtonUI: EntryPointButton) {
        when (actionButtonUI) {
            is EntryPointButton.ClubButton -> navigator.openLoyaltyLevel()
            is EntryPointButton.GiftButton -> navigator.openWebPage(destinationUrlBuilder(Destination.DiscountsPromotions))
        }
    }

    fun onWrappedButtonClicked() {
        homeView?.hideWrappedButton()
    }

    fun onClickWrappedButton() = onWrappedButtonClicked()

    fun onWrappedButtonVisibilityChanged(shouldShowWrappedButton: Boolean) {
        if (!shouldShowWrappedButton) homeView?.hideWrappedButton()
    }

    /**
     * A game that ended in any way hides the game group; a pending one keeps it.
     */
    fun onNorveZoEvent(event: GameOutcome) {
        if (event !is GameOutcome.Pending) homeView?.hideNorveZoGroup(true)
    }

    fun onNorveZoHidden() {
        homeView?.showFloatingButton()
    }

    /**
     * Location turned on refreshes the state; otherwise the home screen is shown again.
     */
    fun onLocationSettingsResult(enabled: Boolean) {
        if (enabled) {
            initReconnectionSubscription.execute()
        } else {
            travelStateNavigator.navigateTo(TripUiState.HomeState, forceReplace = true)
        }
    }

    fun onUserEnrolled() {
        view?.showInfoMessage(stringProvider.getString(R.string.onboard_sdk_enroll_success))
    }
}
