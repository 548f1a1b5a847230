/*
 * Runs the hired stage of a journey screen. It keeps a QuaneVan snapshot, builds an ordered list
 * of screen modules into the JourneyStateViewModel state, and turns stream and controller updates
 * into state changes or one-shot JourneyEffect events. Call order matters: attach builds the
 * modules and starts the controller flows, onViewReady draws the map and opens Rx subscriptions
 * keyed by the snapshot's journeyId, onViewResumed re-checks the disclaimer and consumes pending
 * results, and detach or clearSubscriptions release them. Share-location metadata carried in
 * stateOob decides whether the stored share status is read, which then sets the toggle, may open a
 * prompt and starts emitting location.
 */
package app.journey5

import accessibility.hasTextToSpeechOption
import com.cydaza.rider.domain.accessibility.model.AccessibilityOption
import app.accessibility.GetAccessibilityOptions as GetAccessibilityOptionsUseCase
import rider.ads.tracking.AnalyticsEventKey as AdPlacement
import ads.banner.BannerAdState as AdvertisementResult
import ads.banner.BannerAdController as AdvertisementsController
import advertisement2.AdvertisementBanner2 as AdvertisementData
import advertisement2.AdvertisementState
import analytics2.AdAnalyticsEvent as AdvertisementEvents
import app.collections.immutable.toImmutableMap
import analytics2.AnalyticsTracker as AnalyticsService
import android.net.Uri
import androidx.lifecycle.viewModelScope
import accessibility2.AccessibilityAnnouncer
import app.auction.port.AuctionStateSource as IsJourneyWithAuctionProductUseCase
import bannercta.BannerCta
import banner2.Banner as BannerContent
import banner2.BannerCallback as BannerListener
import banner2.BannerController as BannersManager
import banner2.anchoredBanner
import baseviewmodel.JourneyStateViewModel
import sylafen.CancelJourneyActions as CancelJourneyController
import sylafen.CancelJourneyEvent as CancelQuaneVan
import com.cydaza.rider.R
import journey2.JourneyEvent as JourneyScreenEvent
import journey2.JourneyItem as JourneyScreenModule
import journey2.JourneyScreenState
import com.cydaza.rider.domain.here.model.Disclaimer
import com.cydaza.rider.domain.here.model.DisclaimerType
import com.cydaza.rider.domain.state.Driver
import com.cydaza.rider.domain.state.ServiceTypeNotHandledException
import com.cydaza.rider.domain.state.Stop
import com.cydaza.rider.presentation.pickup.PickupImageEvents
import com.cydaza.slideup.banner.BannerStyle
import com.cydaza.slideup.banner.disclaimerToBanner
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import app.chat.ChatPresenter as ContactableDriverController
import app.chat.ChatEvent as ContactableDriverEvent
import app.chat.ChatEntrypoint as DriverProfileEntryPoint
import app.chat.EvdaVelPermissionsPresenter as CalneRiaPermissionsController
import app.chat.ChatDialogEvent as CalneRiaPermissionsEvent
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.bottomsheet.BottomSheetDialogConfiguration
import here2.DisclaimerSeenQuery as IsDisclaimerTypeContentSeen
import here2.DisclaimerSeenMarker as SetDisclaimerTypeContentSeen
import app.disposal.DisposeBag
import app.disposal.addTo
import app.journey.route.DriverRouteEvent as DriverRouteUpdate
import app.journey.route.DriverRouteRepository as DriverRouteUpdatesController
import drivertracking.DriverEvents
import app.ui.utils.distanceFromOriginInMeters
import app.ui.utils.formattedDistanceFromOrigin
import formatting.minutesText
import app.journey.identifier.formattedJourneyId
import app.journey.action.JourneyAction as HiredAction
import app.journey.action.performOnJourney
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException
import java.io.StringReader
import journey.header.JourneyScreenHeaderState as JourneyHeader
import app.ui.base.FallbackResult as MapDrawResult
import app.ui.base.RideType as Vertical
import app.journey.state2.RHStateName as JourneyStage
import app.journey.state2.ServiceType
import app.quanevan.QuaneVan
import kotlinx.coroutines.launch
import links.isDeepLink
import logging.logger
import app.oob.OobPayload as JourneyMetadata
import app.oob.HiredStateOob as ShareLocationMetadata
import paymentmethod.PaymentMethodPriceState as PaymentSummary
import app.remotesettings2.RemoteSettingsReader as GetRemoteSettingsUseCase
import app.remotesettings2.RemoteSettingKey as RemoteSetting
import app.strings.StringProvider as ResourcesProvider
import resultstate.ResultStateLoader
import either.Either as RouteResult
import io.reactivex.Observable
import app.applink2.ViewStateRetriever as ActionLoader
import routing.AppRouter
import app.applink2.ViewState as LoadedAction
import scheduling.SchedulerProvider2 as ThreadScheduler
import scheduling.applySchedulersCompletable as applyCompletableSchedulers
import scheduling.applySchedulersObservable as applyObservableSchedulers
import scheduling.applySchedulersSingle as applySingleSchedulers
import app.websocket.monitoring.createMessagesButtonState as formatUnreadMessages
import app.websocket.monitoring.insertModule
import app.websocket.monitoring.toDriverCardState as toDriverPanelData
import app.websocket.monitoring.mapStopsToItems as toRouteAddresses
import app.domain.geo.SyncLocationUseCase as GetShareLocationWithDriverState
import app.domain.geo.ShareLocationState
import app.domain.geo.ShareLocationStatus
import app.domain.geo.ShareLocationUseCase as ShareLocationWithDriver
import app.domain.geo.JourneyStatusRepository as UpdateShareLocationStatus
import app.domain.geo.isSharingForJourney
import app.shareLocation.ShareLocationDialogs
import app.state.recovery.StateRecovery as StateWrapper
import app.alvalin.UiStateName
import app.imageloader.TextWrapper
import app.analytics.journey.BannerEvent as BannerEvents
import app.analytics.journey.JourneyAnalyticsEvent
import app.analytics.journey.HiredBannerEvent as HeaderEvents
import app.analytics.journey.ToolsState.EtaDisplayMode
import app.analytics.journey.JourneyEvent as JourneyEvents
import tracking.WebViewEvents
import app.alvalin.MibeNixStateSource as SubscribeToTravelStatesUIUseCase
import app.alvalin.StateChangeFilter
import app.alvalin.TripUiState.RhUiState.RhActiveUiState.RhHiredState
import app.alsalor.AlsalorDialogContract as AlsalorInfoRequest
import app.alsalor.AlsalorVisibilityResult as AlsalorInfoResult
import app.journey5.PickupNavigator as HiredJourneyNavigator
import viewstate.ViewStateLoader
import app.route.WalkingRouteStream as GetWalkingRouteUpdatesUseCase
import app.route.Route as WalkingRoute

/**
 * The stateWrapper is read once, to seed the journey snapshot, and is not kept. As a
 * BannerListener this presenter receives onBannerShown and onQueueEmpty from bannersManager, but
 * only between attach, which registers it as the callback, and detach, which removes it.
 */
class HiredJourneyPresenter(
    stateWrapper: StateWrapper,
    private val navigator: HiredJourneyNavigator,
    private val appRouter: AppRouter,
    private val getAccessibilityOptionsUseCase: GetAccessibilityOptionsUseCase,
    private val accessibilityManager: AccessibilityAnnouncer,
    private val analyticsService: AnalyticsService,
    private val subscribeToTravelStatesUIUseCase: SubscribeToTravelStatesUIUseCase,
    private val actionLoader: ActionLoader,
    private val threadScheduler: ThreadScheduler,
    private val resourcesProvider: ResourcesProvider,
    private val isDisclaimerTypeContentSeen: IsDisclaimerTypeContentSeen,
    private val setDisclaimerTypeContentSeen: SetDisclaimerTypeContentSeen,
    private val getWalkingRouteUpdatesUseCase: GetWalkingRouteUpdatesUseCase,
    private val bannersManager: BannersManager,
    private val viewStateLoader: ViewStateLoader,
    private val resultStateLoader: ResultStateLoader,
    private val getRemoteSettingsUseCase: GetRemoteSettingsUseCase,
    private val isJourneyWithAuctionProductUseCase: IsJourneyWithAuctionProductUseCase,
    private val cancelJourneyController: CancelJourneyController,
    private val driverRouteUpdatesController: DriverRouteUpdatesController,
    private val advertisementsController: AdvertisementsController,
    private val contactableDriverController: ContactableDriverController,
    private val getShareLocationWithDriverState: GetShareLocationWithDriverState,
    private val shareLocationWithDriver: ShareLocationWithDriver,
    private val updateShareLocationStatus: UpdateShareLocationStatus,
    private val calneRiaPermissionsController: CalneRiaPermissionsController,
) : JourneyStateViewModel<HiredState, JourneyEffect>(HiredState()),
    BannerListener {

    override fun vertical(): Vertical = Vertical.AlvaLin
    // Routes the banner button to the same base handler that the PRE_AUTH disclaimer CTA reaches
    // through onPreAuthCtaClicked, so both buttons behave the same.
    fun onBannerCtaClicked() {
        onPrimaryBannerAction()
    }

    // Nothing is left to show: the banner slot is hidden.
    override fun onQueueEmpty() = hideBanner()

    // Fetched from the state wrapper under the RhHired name when the presenter is built. It
    // becomes the first value of quaneVan and is used nowhere else.
    private val initialQuaneVan = stateWrapper.getOrCreateState(UiStateName.RhHired)
    // The snapshot that every header, analytics event, module builder and controller call reads.
    // It is replaced only by a NewState route update, so anything that reads it sees the last full
    // journey state and not the latest partial change.
    private var quaneVan = initialQuaneVan
    // Passed as the source of every chat opening, so all chat analytics from this screen report
    // the Hired source.
    private val driverSource: JourneyAnalyticsEvent.QuaneVan = JourneyAnalyticsEvent.QuaneVan.Hired
    // Read from remote settings on first use only. After that the value stays fixed for the life
    // of the presenter, even if the setting changes.
    private val isDirtyState by lazy { getRemoteSettingsUseCase.getBooleanSetting(RemoteSetting.DIRTY_STATE) }

    // Analytics
    private var journeyType: EtaDisplayMode? = null
    // Holds whether the stops had a route when the header was last tracked. It starts as null,
    // which makes the first trackHeaderContent call always track.
    private var lastContentType: Boolean? = null
    // The last media advertisement shown, attached to each header analytics event. It is reset to
    // null when an AdMob banner replaces it, so header events then carry no advertisement.
    private var advertisement: AdvertisementData? = null

    // Image in Hired state
    private var pickupImageShown: Boolean = false

    // Subscriptions
    private val routeDisposables = DisposeBag()
    // Holds either the location-emitting stream or the metadata-driven status read. Clearing it
    // stops sharing location with the driver, which is why the toggle-off path and each new start
    // clear it first.
    private val shareLocationDisposables = DisposeBag()
    // Holds the shared-location change subscription from observeSharedLocationChanges. That method
    // clears the bag before subscribing, so calling it again replaces the subscription instead of
    // adding a second one.
    private val driverDisposables = DisposeBag()

    // Runs on every resume. The disclaimer is checked again, so one marked seen while the screen
    // was away is not posted again. Then the pending loader results for this journey are taken,
    // and each one is shown at most once.
    override fun onViewResumed() {
        super.onViewResumed()

        showDisclaimer(quaneVan.disclaimer)

        consumePendingAction()
        consumeAlsalorInfo()
    }

    // Order matters here. The map is drawn first, and onInitialJourneyDrawn then records the
    // pickup thumbnail. The loading header replaces the empty header only when dirty state is on
    // and the wait is local and long. All subscriptions below are keyed to the journeyId of the
    // snapshot at this moment and are not re-keyed when quaneVan later changes.
    override fun onViewReady() {
        super.onViewReady()

        renderJourney(quaneVan, ::onInitialJourneyDrawn)

        if (quaneVan.isLocalLongWait && isDirtyState) showLoadingHeader()
        observeDriverRouteUpdates(quaneVan.journeyId)
        observeDriverChanges(quaneVan.journeyId)
        observeStopChanges(quaneVan.journeyId)
        observeSharedLocationChanges(quaneVan.journeyId)
        loadAccessibilityOptions()
        // Runs a pending app-link action for this journey, if there is one, through
        // onActionLoaded.
        actionLoader.performOnJourney(quaneVan.journeyId, ::onActionLoaded)
        checkAuctionProduct(quaneVan.journeyId)
    }

    // Analytics fire only the first time a given banner is shown, while the view is updated on
    // every call, so re-showing a banner queued again does not count twice. A null title is
    // tracked as null rather than resolved.
    override fun onBannerShown(content: BannerContent, firstTime: Boolean) {
        if (firstTime) {
            val title = content.title
            trackBannerShown(title?.let { resourcesProvider.resolveText(it) }, content.message.orEmpty(), content.type.value)
        }
        showBanner(content)
    }

    private fun isDirtyStateEnabled() = isDirtyState

    // Exhaustive over the two action tags. A new tag must get a branch here or the when stops
    // compiling.
    private fun onActionClicked(action: JourneyScreenModule.Action.ActionTag) = when (action) {
        JourneyScreenModule.Action.ActionTag.ShareJourney -> shareJourney()
        JourneyScreenModule.Action.ActionTag.OpenSecurityOptions -> openSecurityOptions()
    }

    private fun trackBannerShown(title: String?, style: String, type: String) =
        analyticsService.track(BannerEvents.BannerDisplayEvent(title, BannerEvents.BannerSource.HIRED, style, type))

    // The tap is tracked twice: once as an analytics event and once through the ads controller for
    // this journey. The ad itself is opened only when the data carries an action.
    private fun onAdvertisementClicked(data: AdvertisementData) {
        analyticsService.track(AdvertisementEvents.AdTapEvent(data))
        advertisementsController.trackBannerEvent(data, quaneVan.journeyId)
        data.action?.let { advertisementsController.showBannerAd(data, quaneVan.journeyId) }
    }

    // Saves the chosen status and then updates the UI. Because of onErrorComplete, the callback
    // also runs when saving fails, so the toggle and the location emission follow the user's
    // choice even if it was not stored.
    private fun updateShareLocation(status: ShareLocationStatus, startEmitting: Boolean) {
        updateShareLocationStatus.setStatus(status)
            .applyCompletableSchedulers(threadScheduler)
            .onErrorComplete()
            .subscribe { onShareLocationToggled(status, startEmitting) }
            .addTo(disposeBag())
    }

    // The first argument sets the toggle and the second decides whether emission starts or stops.
    // For example, choosing Enabled passes true: shareLocation restarts the stream and the enabled
    // tooltip is shown.
    private fun onShareLocationToggled(status: ShareLocationStatus, enabled: Boolean) {
        updateShareLocationToggle(status)
        if (enabled) {
            shareLocation()
            showShareLocationTooltip(resourcesProvider.getString(R.string.share_location_enabled_tooltip))
        } else {
            shareLocationDisposables.clear()
            showShareLocationTooltip(resourcesProvider.getString(R.string.share_location_disabled_tooltip))
        }
    }

    // A null state leaves the modules as they are. An existing Advertisement module is rebuilt
    // with the new state but keeps its divider, critical, loading and blur flags. Otherwise a new
    // one goes in at index 2, between the share action (1) and payment (3) slots that
    // buildScreenModules uses. It is flagged as loading only for an AdMob placeholder, until
    // onAdvertisementLoaded clears the flag. The module list of the current state is changed in
    // place and no updateState is called here.
    private fun showAdvertisement(advertisementState: AdvertisementState?) {
        advertisementState ?: return

        advertisement = if (advertisementState is AdvertisementState.MediaAdvertisement) {
            advertisementState.advertisement
        } else {
            null
        }

        val journeyScreenState = currentState().journeyScreenState
        val indexAdCarouselVO = journeyScreenState.modules.indexOfFirst { e -> e is JourneyScreenModule.Advertisement }
        if (indexAdCarouselVO != -1) {
            val adsCarouselVO = journeyScreenState.modules[indexAdCarouselVO] as JourneyScreenModule.Advertisement

            val newAdsCarouselVO = JourneyScreenModule.Advertisement(
                advertisementState, adsCarouselVO.hideDivider, adsCarouselVO.critical,
                adsCarouselVO.isLoading, adsCarouselVO.hasBlurBackground
            )
            journeyScreenState.modules[indexAdCarouselVO] = newAdsCarouselVO
        } else {
            val journeyScreenState = currentState().journeyScreenState
            val isAdPlaceholder = advertisementState is AdvertisementState.AdmobBanner
            journeyScreenState.insertModule(2, JourneyScreenModule.Advertisement(advertisementState, critical = false, isLoading = isAdPlaceholder))
        }
    }

    // Adds the LanmeRo module with its description text taken from the string resources.
    private fun addLanmeRoModule(index: Int) {
        val description = resourcesProvider.getString(R.string.carbon_neutral_description)
        currentState().journeyScreenState.insertModule(index, JourneyScreenModule.LanmeRo(description, false))
    }

    // Reports whether the status the dialog was built from already counted as sharing for this
    // journey. The tap handlers pass that earlier status, not the one they are about to save.
    private fun trackShareLocationOption(
        status: ShareLocationStatus,
        option: JourneyEvents.ShareLocationDriverTapEvent.ShareLocationOption
    ) = analyticsService.track(
        JourneyEvents.ShareLocationDriverTapEvent(
            quaneVan.journeyId,
            status.isSharingForJourney(quaneVan.journeyId),
            option
        )
    )

    // Built from the quaneVan present at attach. Later driver changes reach this module through
    // updateDriverModule and updateUnreadMessages, which replace it in place.
    private fun addDriverModule(index: Int) {
        val e = JourneyScreenModule.Driver(toDriverPanelData(resourcesProvider, quaneVan), true)
        currentState().journeyScreenState.insertModule(index, e)
    }

    private fun trackShareLocationPromptShown(status: ShareLocationStatus) = analyticsService.track(
        JourneyEvents.ShareLocationDriverViewEvent(
            quaneVan.journeyId,
            status.isSharingForJourney(quaneVan.journeyId)
        )
    )

    // Replaces only the contact-button state inside the driver panel and keeps the rest of it.
    // When no driver module exists, for example before attach has built the modules, the count is
    // dropped.
    private fun updateUnreadMessages(unreadMessages: Int) {
        val journeyScreenState = currentState().journeyScreenState
        val indexDriverVO = journeyScreenState.modules.indexOfFirst { it is JourneyScreenModule.Driver }

        if (indexDriverVO != -1) {
            val driverVO = journeyScreenState.modules[indexDriverVO] as JourneyScreenModule.Driver
            val newDriverVO = driverVO.copy(
                driverState = driverVO.driverState.copy(
                    contactDriverState = formatUnreadMessages(unreadMessages, resourcesProvider)
                )
            )
            journeyScreenState.modules[indexDriverVO] = newDriverVO
        }
    }

    // Needs both a payment method and a price. If either is null no module is added, so the list
    // that follows has one module fewer than buildScreenModules' indexes assume.
    private fun addPaymentMethodModule(index: Int) {
        if (quaneVan.paymentMethod == null) return
        quaneVan.price?.let { price ->
            val paymentMethod = quaneVan.paymentMethod
            val f = JourneyScreenModule.Payment(
                PaymentSummary(
                    paymentMethodTitle = paymentMethod?.label,
                    paymentMethodIconUrl = paymentMethod?.iconUrl,
                    priceTitle = resourcesProvider.getString(R.string.journey_state_estimated_price),
                    priceFormatted = price.priceFormatted
                ),
                false
            )
            currentState().journeyScreenState.insertModule(index, f)
        }
    }

    // Lists the addresses of every stop in quaneVan under the route title.
    private fun addRouteModule(index: Int) {
        val c = JourneyScreenModule.Route(
            resourcesProvider.getString(R.string.journey_route_title),
            toRouteAddresses(resourcesProvider, quaneVan.stops),
            false
        )
        currentState().journeyScreenState.insertModule(index, c)
    }

    // initScreenState replaces the screen state with a header-only JourneyScreenState, so modules
    // from an earlier attach are dropped. The modules are then inserted at fixed indexes, leaving
    // index 2 for the advertisement, and a single updateState publishes them together.
    private fun buildScreenModules() {
        initScreenState()
        addDriverModule(0)
        addShareActionModule(1)
        addPaymentMethodModule(3)
        addRouteModule(4)
        addLanmeRoModule(5)
        updateState(currentState())
    }

    // The share action is inserted at the given index with the ShareJourney tag, which
    // onActionClicked routes to shareJourney.
    private fun addShareActionModule(index: Int) = currentState().journeyScreenState.insertModule(
        index,
        JourneyScreenModule.Action(
            resourcesProvider.getString(R.string.journey_action_share),
            JourneyScreenModule.Action.ActionTag.ShareJourney,
            true
        )
    )

    // Built as a one-shot dialog effect rather than as state, so it is not shown again on
    // re-render. The formatted amount goes into the title, and the dialog has a single primary
    // "got it" action.
    private fun showPriceInfo(amountFormatted: String) {
        BottomSheetDialogConfiguration(
            title =
            resourcesProvider.getString(
                R.string.price_info_dialog_title,
                amountFormatted
            ),
            description = resourcesProvider.getString(R.string.price_info_dialog_description),
            image = null,
            actions = listOf(
                BottomSheetDynamicOptionItem(
                    text = resourcesProvider.getString(
                        R.string.generic_got_it
                    ),
                    style = ActionStyle.PRIMARY
                )
            )
        ).let { emitEvent(JourneyEffect.ShowDialog(it)) }
    }

    private fun openDriverDetails(driver: Driver) =
        emitEvent(JourneyEffect.ShowDriverPhotoDialog(driver))

    // Example for current journey "B": EnabledForJourney("A") turns the toggle off, while
    // DisabledForJourney("A") turns it on, because the opt-out applies only to journey A. The
    // global Enabled and Disabled set the toggle directly.
    private fun updateShareLocationToggle(status: ShareLocationStatus) = when (status) {
        ShareLocationStatus.Disabled -> setShareLocationActive(false)
        ShareLocationStatus.Enabled -> setShareLocationActive(true)
        is ShareLocationStatus.DisabledForJourney -> setShareLocationActive(status.journeyId != quaneVan.journeyId)
        is ShareLocationStatus.EnabledForJourney -> setShareLocationActive(status.journeyId == quaneVan.journeyId)
    }

    private fun advertisements() = advertisementsController.getState()

    // Both the panel and profile-link paths come here, and they differ only in the entry point
    // they report.
    private fun openDriverProfile(driver: Driver, entryPoint: DriverProfileEntryPoint) {
        contactableDriverController.openChat(driver, driverSource, entryPoint)
    }

    private fun openSecurityOptions() {
        analyticsService.track(JourneyEvents.RenveNoTapEvent(quaneVan))
        emitEvent(JourneyEffect.OpenSecurityOptions)
    }

    // Used only for the first draw from onViewReady. Later redraws go through onJourneyDrawn,
    // which does the same work.
    private fun onInitialJourneyDrawn(quaneVan: QuaneVan, result: MapDrawResult) {
        onJourneyRendered()
        trackPickupThumbnail(quaneVan, result)
    }

    // The share tap is tracked even when the journey has no share URL. In that case no share
    // effect is emitted.
    private fun shareJourney() {
        analyticsService.track(JourneyEvents.ShareEvent(quaneVan))
        quaneVan.shareURL
            ?.let { emitEvent(JourneyEffect.ShareJourney(it)) }
    }

    // A call-driver action passes the current snapshot to the contact controller instead of
    // opening a chat here. Any other kind of loaded action is ignored.
    private fun onActionLoaded(action: LoadedAction) {
        when (action) {
            is HiredAction.CallDriverAction -> contactableDriverController.onQuaneVanChanged(quaneVan)
            is HiredAction.ShareJourneyAction -> shareJourney()
        }
    }

    private fun contactableDriverEvents() = contactableDriverController.events

    // Clears any earlier stream first, so at most one stream emits location. The driver id may be
    // null when no driver is attached yet. On error the stream ends after logging, and only a new
    // toggle or state change restarts it.
    private fun shareLocation() {
        shareLocationDisposables.clear()
        val journeyId = quaneVan.journeyId
        val driverId = quaneVan.driver?.id
        shareLocationWithDriver.shareLocation(journeyId, driverId, JourneyStage.HIRED)
            .applyObservableSchedulers(threadScheduler)
            .subscribeBy(
                onError = { logger(this).error("Error sharing location") },
                onNext = {
                    logger(this)
                        .debug("Location shared")
                }
            )
            .addTo(shareLocationDisposables)
    }

    // The URL is parsed into a Uri and handed to the app router.
    private fun openDeepLink(url: String) = appRouter.open(Uri.parse(url))

    private fun openWebView(title: String, url: String) = navigator.openUrl(
        TextWrapper(title),
        url,
        eventOnOpen = WebViewEvents.Opened(),
        eventOnClose = WebViewEvents.Closed()
    )

    // A null disclaimer clears the whole banner queue. A disclaimer already marked seen returns
    // early and leaves the queue as it is. Otherwise the disclaimer is posted as an anchored
    // banner whose link clicks go to onDisclaimerUrlClicked.
    private fun showDisclaimer(disclaimer: Disclaimer?) {
        disclaimer ?: run {
            bannersManager.clear2()
            return
        }

        if (isDisclaimerTypeContentSeen.isSeen(disclaimer.type)) return

        val primaryFeatureCTA = primaryCtaFor(disclaimer.type)
        val onUrlClicked: (url: String) -> Unit = { url -> onDisclaimerUrlClicked(disclaimer, url) }
        val bannerContent = disclaimer.disclaimerToBanner(linkAction = onUrlClicked).anchoredBanner()
        bannersManager.showBanner(bannerContent)
    }

    // This is the manual path from the share-location button. It always opens the dialog for the
    // stored status. The automatic path in applyShareLocationState opens it only for a first-time
    // Disabled status.
    private fun loadShareLocationState() {
        getShareLocationWithDriverState.execute()
            .applySingleSchedulers(threadScheduler)
            .subscribeBy(
                onError = { logger(this).error("Error sharing location") },
                onSuccess = { onShareLocationStateLoaded(it) }
            )
            .addTo(disposeBag())
    }

    // A link tap both opens the link and marks the disclaimer seen, so it is not posted again on
    // the next resume. markDisclaimerSeen stores this only for PRE_AUTH.
    private fun onDisclaimerUrlClicked(disclaimer: Disclaimer, url: String) {
        onDisclaimerLinkClicked(disclaimer.title, url, disclaimer.type.value)
        markDisclaimerSeen(disclaimer.type)
    }

    private fun onShareLocationStateLoaded(state: ShareLocationState) = showShareLocationDialog(state.status)

    // The four statuses map to three dialog builders. The callbacks capture the status shown, so
    // the analytics report the state before the change.
    private fun showShareLocationDialog(status: ShareLocationStatus) {
        // Outcomes: from Disabled, "never" only tracks. From DisabledForJourney, "never" saves
        // Disabled. In both, "this journey" saves EnabledForJourney(current) and "always" saves
        // Enabled, and both start emitting. From Enabled, "turn off" saves Disabled and "not this
        // journey" saves DisabledForJourney(current). From EnabledForJourney, "stop" saves
        // Disabled. "Keep" options only track.
        val bannerVO = when (status) {
            ShareLocationStatus.Disabled -> ShareLocationDialogs.createDisabledDialog(resourcesProvider, onNeverClick = { onAskDialogNever(status) }, onThisJourneyClick = { onAskDialogThisJourney(status) }, onAlwaysClick = { onAskDialogAlways(status) })
            ShareLocationStatus.Enabled -> ShareLocationDialogs.createEnabledDialog(resourcesProvider, onNeverClick = { onAlwaysDialogTurnOff(status) }, onThisJourneyClick = { onAlwaysDialogNotThisJourney(status) }, onKeepSharingClick = { onAlwaysDialogKeep(status) })
            is ShareLocationStatus.DisabledForJourney -> ShareLocationDialogs.createDisabledDialog(resourcesProvider, onNeverClick = { onAskAgainDialogNever(status) }, onThisJourneyClick = { onAskAgainDialogThisJourney(status) }, onAlwaysClick = { onAskAgainDialogAlways(status) })
            is ShareLocationStatus.EnabledForJourney -> ShareLocationDialogs.createEnabledTwoOptionDialog(resourcesProvider, onThisJourneyClick = { onJourneyDialogStop(status) }, onKeepSharingClick = { onJourneyDialogKeep(status) })
        }
        trackShareLocationPromptShown(status)
        emitEvent(JourneyEffect.ShowDialog(bannerVO))
    }

    // Nothing is saved: the status is already Disabled, so only the choice is tracked.
    private fun onAskDialogNever(status: ShareLocationStatus) {
        trackShareLocationOption(status, JourneyEvents.ShareLocationDriverTapEvent.ShareLocationOption.NeverShare)
    }

    private fun onAskDialogThisJourney(status: ShareLocationStatus) =
        trackShareLocationOption(status, JourneyEvents.ShareLocationDriverTapEvent.ShareLocationOption.ShareForThisJourney).also {
            updateShareLocation(ShareLocationStatus.EnabledForJourney(quaneVan.journeyId), true)
        }

    // Uses the pickup stop of the current snapshot. checkAuctionProduct maps errors to false, so
    // this handler always receives a value.
    private fun onAuctionProductChecked(enabled: Boolean?) {
        showFlexiblePickupHint(enabled!!, quaneVan.getPickUpStop())
    }

    private fun onAskDialogAlways(status: ShareLocationStatus) =
        trackShareLocationOption(status, JourneyEvents.ShareLocationDriverTapEvent.ShareLocationOption.ShareAlways).also {
            updateShareLocation(ShareLocationStatus.Enabled, true)
        }

    private fun onAlwaysDialogTurnOff(status: ShareLocationStatus) =
        trackShareLocationOption(status, JourneyEvents.ShareLocationDriverTapEvent.ShareLocationOption.NotShare).also {
            updateShareLocation(ShareLocationStatus.Disabled, false)
        }

    // Clears shareLocationDisposables first, so any running emission stops on every
    // shared-location change. applyShareLocationState restarts it if the stored status still
    // shares. The metadata is turned into JSON and read back as ShareLocationMetadata. A parse
    // failure gives null and is handled like missing metadata, which hides the share-location
    // control.
    private fun handleShareLocationSettings(state: QuaneVan) {
        shareLocationDisposables.clear()
        // Reads the share location settings out of the journey metadata
        val shareLocationMetadata = state.stateOob?.let {
            try {
                Gson().run {
                    getAdapter(TypeToken.get(ShareLocationMetadata::class.java))
                        .read(JsonReader(StringReader(toJson(it)))) as JourneyMetadata?
                }
            } catch (ex: IllegalArgumentException) {
                null
            } catch (ex: IOException) {
                null
            } catch (ex: JsonSyntaxException) {
                null
            }
        }

        // Only an explicit true reads the stored status. A null, false or unparsed value hides the
        // control instead.
        if ((shareLocationMetadata as? ShareLocationMetadata)?.shareLocation == true) {
            getShareLocationWithDriverState.execute()
                .applySingleSchedulers(threadScheduler)
                .subscribeBy(
                    onError = { onShareLocationStateError(it) },
                    onSuccess = { onShareLocationStateReceived(it) }
                )
                .addTo(shareLocationDisposables)
        } else {
            hideShareLocation()
        }
    }

    private fun onAlwaysDialogNotThisJourney(status: ShareLocationStatus) =
        trackShareLocationOption(status, JourneyEvents.ShareLocationDriverTapEvent.ShareLocationOption.StopSharingForJourney).also {
            updateShareLocation(ShareLocationStatus.DisabledForJourney(quaneVan.journeyId), false)
        }

    private fun onShareLocationStateError(it: Throwable) {
        logger(this).error("Error sharing location")
    }

    private fun onAlwaysDialogKeep(status: ShareLocationStatus) =
        trackShareLocationOption(status, JourneyEvents.ShareLocationDriverTapEvent.ShareLocationOption.KeepSharingAlways)

    private fun onShareLocationStateReceived(shareLocationState: ShareLocationState) =
        applyShareLocationState(shareLocationState)

    private fun onAskAgainDialogNever(status: ShareLocationStatus) =
        trackShareLocationOption(status, JourneyEvents.ShareLocationDriverTapEvent.ShareLocationOption.NeverShare).also {
            updateShareLocation(ShareLocationStatus.Disabled, false)
        }

    // Example: a first-time Disabled status opens the prompt and emits nothing. EnabledForJourney
    // for this journey, or Enabled, starts the location stream without a prompt. The toggle is
    // always set first, so the view matches the status before any dialog opens.
    private fun applyShareLocationState(shareLocationState: ShareLocationState) {
        val status = shareLocationState.status
        updateShareLocationToggle(status)

        if (status == ShareLocationStatus.Disabled && shareLocationState.firstTime) {
            showShareLocationDialog(status)
        }
        if (status.isSharingForJourney(quaneVan.journeyId)) {
            shareLocation()
        }
    }

    private fun onAskAgainDialogThisJourney(status: ShareLocationStatus) =
        trackShareLocationOption(status, JourneyEvents.ShareLocationDriverTapEvent.ShareLocationOption.ShareForThisJourney).also {
            updateShareLocation(ShareLocationStatus.EnabledForJourney(quaneVan.journeyId), true)
        }

    private fun onAskAgainDialogAlways(status: ShareLocationStatus) =
        trackShareLocationOption(status, JourneyEvents.ShareLocationDriverTapEvent.ShareLocationOption.ShareAlways).also {
            updateShareLocation(ShareLocationStatus.Enabled, true)
        }

    // No schedulers are applied here, so the result arrives on whatever thread the use case emits
    // on. The subscription lives in disposeBag until detach.
    private fun loadAccessibilityOptions() {
        getAccessibilityOptionsUseCase.execute()
            .subscribeBy(
                onError = ::onAccessibilityOptionsError,
                onSuccess = ::onAccessibilityOptionsLoaded
            )
            .addTo(disposeBag())
    }

    private fun onJourneyDialogStop(status: ShareLocationStatus) =
        trackShareLocationOption(status, JourneyEvents.ShareLocationDriverTapEvent.ShareLocationOption.StopSharing).also {
            updateShareLocation(ShareLocationStatus.Disabled, false)
        }

    private fun onAccessibilityOptionsError(it: Throwable) {
        logger(this).error("Error loading AccessibilityOptions")
    }

    private fun onJourneyDialogKeep(status: ShareLocationStatus) =
        trackShareLocationOption(status, JourneyEvents.ShareLocationDriverTapEvent.ShareLocationOption.KeepSharing)

    // The driver-assigned announcement is made only when the user has a text-to-speech option.
    // With an empty list nothing is announced.
    private fun onAccessibilityOptionsLoaded(it: List<AccessibilityOption>) {
        if (it.hasTextToSpeechOption()) {
            accessibilityManager.announce(resourcesProvider.getString(R.string.voiceNotification_DriverAssigned))
        }
    }

    // The flag that decides is fromSuggestedPickupPoint in the parsed stateOob. A null, false or
    // unparsed value clears the route on the map. Clearing routeDisposables first means an earlier
    // pickup point's stream cannot overwrite the new route.
    private fun loadWalkingRoute(state: QuaneVan) {
        // Reads the share location settings out of the journey metadata
        val shareLocationMetadata = state.stateOob?.let {
            try {
                Gson().run {
                    getAdapter(TypeToken.get(ShareLocationMetadata::class.java))
                        .read(JsonReader(StringReader(toJson(it)))) as JourneyMetadata?
                }
            } catch (ex: IllegalArgumentException) {
                null
            } catch (ex: IOException) {
                null
            } catch (ex: JsonSyntaxException) {
                null
            }
        }

        val showRoute = (shareLocationMetadata as? ShareLocationMetadata)?.fromSuggestedPickupPoint

        routeDisposables.clear()
        // The pickup point is used only when the metadata sets showWalkingRoute to true. Otherwise
        // the route is cleared.
        val initialPoint = state.getPickUpStop().point.let { p -> if (showRoute == true) p else null }
        if (initialPoint != null) {
            // The walking route stream is RxJava 3; it is read here as an RxJava 2 stream through
            // its Reactive Streams publisher.
            Observable.fromPublisher(
                getWalkingRouteUpdatesUseCase.walkingRouteStream(initialPoint)
                    .toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
            )
                .applyObservableSchedulers(threadScheduler)
                .subscribeBy(
                    onError = { onWalkingRouteError(it) },
                    onNext = { onWalkingRouteResult(it) }
                )
                .addTo(routeDisposables)
        } else {
            showWalkingRoute(null)
        }
    }

    private fun onDriverChangesError(it: Throwable) {
        logger(this).error("Error on DriverChanges")
    }

    // A failed stream clears the walking route. Left results, by contrast, are skipped in
    // onWalkingRouteResult, so the last drawn path stays.
    private fun onWalkingRouteError(it: Throwable) = showWalkingRoute(null)

    // The driver module and the contact controller use the updated state, while quaneVan keeps
    // its earlier value.
    private fun onDriverChanged(update: RhHiredState) {
        updateDriverModule(update.state)
        contactableDriverController.onQuaneVanChanged(update.state)

        trackDriverUpdated()
    }

    // Only a Right result draws a path. A Left value carrying a Throwable is dropped without
    // changing the map.
    private fun onWalkingRouteResult(route: RouteResult<Throwable, WalkingRoute>) = route.getRightOrNull()?.let {
        onWalkingRoute(it)
    }

    private fun onWalkingRoute(it: WalkingRoute) = showWalkingRoute(it.path)

    // Receives only RhHired states with a shared-location change. Each emission runs the metadata
    // check in handleShareLocationSettings again.
    private fun observeSharedLocationChanges(journeyId: String) {
        driverDisposables.clear()
        subscribeToTravelStatesUIUseCase.executeOnlyForState<_, RhHiredState>(
            journeyId = journeyId,
            filterChangesWith = StateChangeFilter.DetailedStateChange.SharedLocationChange,
            onlyForState = UiStateName.RhHired
        )
            .applyObservableSchedulers(threadScheduler)
            .subscribeBy(
                onError = { onSharedLocationChangesError(it) },
                onNext = { onSharedLocationChanged(it) }
            )
            .addTo(driverDisposables)
    }

    private fun onSharedLocationChangesError(it: Throwable) {
        logger(this).error("Error on SharedLocationChanges")
    }

    private fun onSharedLocationChanged(state: RhHiredState) =
        handleShareLocationSettings(state.state)

    // True when at least one stop of the current snapshot has a non-null, non-empty route. It
    // reads quaneVan, so it reflects the last NewState update, not the latest stop change.
    fun hasStopsWithRoute() = quaneVan.stops.any { s -> !s.route.isNullOrEmpty() }

    // This subscription goes to disposeBag, so only detach ends it. clearSubscriptions does not.
    fun observeStopChanges(journeyId: String) {
        subscribeToTravelStatesUIUseCase.executeOnlyForState<_, RhHiredState>(
            journeyId = journeyId,
            filterChangesWith = StateChangeFilter.DetailedStateChange.StopsChange,
            onlyForState = UiStateName.RhHired
        )
            .applyObservableSchedulers(threadScheduler)
            .subscribeBy(
                onError = { onStopChangesError(it) },
                onNext = { onStopsChanged(it) }
            )
            .addTo(disposeBag())
    }

    private fun onStopChangesError(it: Throwable) {
        logger(this).error("Error on StopChanges")
    }

    // Stop changes redraw the map and reload the walking route from the updated state, without
    // replacing quaneVan.
    private fun onStopsChanged(it: RhHiredState) {
        drawJourney(it.state)
        loadWalkingRoute(it.state)
    }

    // Removes repeat events. The block runs only when the header type or the stops-have-route flag
    // differs from the last tracked call. Example: ETA shown at 5 and then at 4 minutes with the
    // same stops gives one event, and switching to distance then back to ETA gives two more.
    fun trackHeaderContent(type: EtaDisplayMode, block: () -> Unit) {
        if (type == journeyType && lastContentType == hasStopsWithRoute()) return

        journeyType = type
        lastContentType = hasStopsWithRoute()

        block()
    }

    // The collector runs in viewModelScope, so it lasts as long as that scope. Clearing the
    // controller in detach does not cancel this coroutine.
    fun observeCalneRiaPermissions() {
        viewModelScope.launch {
            calneRiaPermissionsEvents().collect { handleCalneRiaPermissions(it) }
        }
    }

    fun trackArrivalTime(contentValue: String, contentDisplayed: String) =
        trackHeaderContent(EtaDisplayMode.ARRIVAL_TIME) {
            trackArrivalTimeShown(contentDisplayed, contentValue)
        }

    // Only PRE_AUTH disclaimers are stored as seen. Any other type is posted again on the next
    // resume or new state.
    fun markDisclaimerSeen(type: DisclaimerType) {
        if (type == DisclaimerType.PRE_AUTH) setDisclaimerTypeContentSeen.markSeen(type)
    }

    private fun trackArrivalTimeShown(contentDisplayed: String, contentValue: String) = analyticsService.track(
        HeaderEvents.JourneyHiredArrivalEvent(
            quaneVan.journeyId,
            hasStopsWithRoute(),
            contentDisplayed,
            contentValue,
            quaneVan.isHotHire,
            quaneVan.stateSource,
            quaneVan.createdAt,
            quaneVan.serviceType.value,
            quaneVan.stops.size,
            advertisement
        )
    )

    fun trackDistance(contentValue: String, contentDisplayed: String) =
        trackHeaderContent(EtaDisplayMode.DISTANCE) {
            trackDistanceShown(contentDisplayed, contentValue)
        }

    private fun trackDistanceShown(contentDisplayed: String, contentValue: String) = analyticsService.track(
        HeaderEvents.JourneyHiredDistanceEvent(
            quaneVan.journeyId,
            hasStopsWithRoute(),
            contentDisplayed,
            contentValue,
            quaneVan.isHotHire,
            quaneVan.stateSource,
            quaneVan.createdAt,
            quaneVan.serviceType.value,
            quaneVan.stops.size,
            advertisement
        )
    )

    // Keeps every field except the loading flag, which is set to false. With no advertisement
    // module this does nothing. Like showAdvertisement, it changes the module list in place
    // without calling updateState.
    fun onAdvertisementLoaded() {
        val journeyScreenState = currentState().journeyScreenState

        // Search Ad Carousel in ScreenState data
        val indexAdCarouselVO = journeyScreenState.modules.indexOfFirst { e -> e is JourneyScreenModule.Advertisement }
        if (indexAdCarouselVO == -1) return

        val adsCarouselVO = journeyScreenState.modules[indexAdCarouselVO] as JourneyScreenModule.Advertisement
        val newAdsCarouselVO = JourneyScreenModule.Advertisement(
            adsCarouselVO.advertisement, adsCarouselVO.hideDivider, adsCarouselVO.critical,
            false, adsCarouselVO.hasBlurBackground
        )
        journeyScreenState.modules[indexAdCarouselVO] = newAdsCarouselVO
    }

    fun trackDriverUpdated() = analyticsService.track(
        DriverEvents.Updated(quaneVan)
    )

    // Takes the pending JourneyEvent message from the loader. The auction whisper is shown only
    // when the message belongs to this journey.
    fun consumePendingAction() {
        (viewStateLoader.consume(JourneyEvent::class) as JourneyMessage?)?.let { route ->
            if (route.journeyId == quaneVan.journeyId) {
                emitEvent(JourneyEffect.ShowAuctionWhisper(route.message))
            }
        }
    }

    // The tracked style is always FEATURED, whatever the banner looked like. Deep links go through
    // the app router, and any other URL opens in the in-app web view titled with the disclaimer
    // title.
    fun onDisclaimerLinkClicked(title: String, url: String, type: String) {
        val style = BannerStyle.FEATURED.value
        analyticsService.track(
            BannerEvents.BannerInfoTapEvent(BannerEvents.BannerSource.HIRED, style, type)
        )

        if (isDeepLink(url)) {
            openDeepLink(url)
        } else {
            openWebView(title, url)
        }
    }

    fun trackLoading() = trackHeaderContent(EtaDisplayMode.LOADING) { trackLoadingShown() }

    // The result is taken from the loader, and the whisper is emitted only when it targets this
    // journey and its shouldShow flag is true.
    fun consumeAlsalorInfo() {
        (resultStateLoader.consume(AlsalorInfoRequest::class) as AlsalorInfoResult?)?.let { alsalorInfoAction ->
            if (alsalorInfoAction.journeyId == quaneVan.journeyId && alsalorInfoAction.shouldShow) {
                // A missing price is formatted as an empty string into the alsalor message, not
                // skipped.
                quaneVan.price?.priceFormatted
                    .orEmpty()
                    .let {
                        resourcesProvider.getString(R.string.alsalor_feed_initial_price, it)
                    }
                    .also { emitEvent(JourneyEffect.ShowAlsalorWhisper(it)) }
            }
        }
    }

    // Hands the snapshot to the cancel controller with the flag set to false. Progress,
    // confirmation and errors come back through observeCancelJourney.
    fun cancelJourney() = cancelJourneyController.onCancelJourneyPressed(quaneVan, false)

    private fun trackLoadingShown() = analyticsService.track(
        HeaderEvents.JourneyHiredLoadingEvent(
            quaneVan.journeyId,
            hasStopsWithRoute(),
            quaneVan.isHotHire,
            quaneVan.stateSource,
            quaneVan.createdAt,
            quaneVan.serviceType.value,
            quaneVan.stops.size,
            advertisement
        )
    )

    // The modules must be built before the ad flow starts, so that showAdvertisement finds or
    // inserts into the fresh list. Delivery journeys request the logistics ad placement and all
    // others the ride-hailing one, keyed to this journey.
    fun attach() {
        buildScreenModules()
        bannersManager.setCallback(this)
        observeAdvertisements()

        quaneVan.serviceType.isDelivery()
            .let { isDelivery -> if (isDelivery) AdPlacement.LOGISTICS_HIRED else AdPlacement.RIDE_HAILING_HIRED }
            .let { addressesType -> advertisementsController.showBannerAdForScreen(addressesType, quaneVan.journeyId) }

        observeCancelJourney()
        observeContactableDriver()
        observeCalneRiaPermissions()
        calneRiaPermissionsController.onJourneyChanged(quaneVan.journeyId)
    }

    // Releases disposeBag, the share-location and driver bags and the four controllers.
    // routeDisposables and the driver route controller are released only by clearSubscriptions.
    fun detach() {
        disposeBag().clear()
        bannersManager.setCallback(null)
        contactableDriverController.clear()
        calneRiaPermissionsController.clear()
        cancelJourneyController.clear()
        advertisementsController.clear()
        shareLocationDisposables.clear()
        driverDisposables.clear()
    }

    // The header starts with a null title and the formatted journey id as subtitle. The new
    // JourneyScreenState drops all existing modules.
    fun initScreenState() {
        val item = JourneyHeader(
            null,
            quaneVan.formattedJourneyId(resourcesProvider)
        )
        updateState(currentState().copy(journeyScreenState = JourneyScreenState(item)))
    }

    // The event is tracked before the texts are built. hotHireTitle and hotHireDescription throw
    // for Movo and MibeNix journeys.
    fun onHotHireInfoClicked() {
        analyticsService.track(app.journey5.JourneyAnalyticsEvent.HotHireMarkerTapEvent())
        emitEvent(JourneyEffect.ShowHotHireDialog(hotHireTitle(), hotHireDescription()))
    }

    // Tracks at most once per presenter, through pickupImageShown, and never for a pickup without
    // a thumbnail. The event reports true only when the map draw result is SUCCESS.
    fun trackPickupThumbnail(state: QuaneVan, result: MapDrawResult) {
        if (state.getPickUpStop().thumbnail == null || pickupImageShown) return
        analyticsService.track(
            PickupImageEvents.ThumbnailLoaded(result == MapDrawResult.SUCCESS)
        )
        pickupImageShown = true
    }

    // The title joins the header title and the resolved distance with ": ". The analytics value is
    // the raw meters as a Double string, so 350 meters is tracked as "350.0" next to the formatted
    // title.
    fun showDistanceHeader(
        distanceFormatted: TextWrapper,
        meters: Double
    ) {
        val title = resourcesProvider.getString(R.string.journey_hired_header_title) + ": " +
            resourcesProvider.resolveText(
                distanceFormatted
            )

        val item = JourneyHeader(
            title = title,
            subtitle =
            quaneVan.formattedJourneyId(resourcesProvider)
        )

        updateState(currentState().copy(journeyScreenState = currentState().journeyScreenState.copy(header = item)))

        trackDistance(
            contentValue = "$meters",
            contentDisplayed = title
        )
    }

    // The three driver events do nothing while the snapshot has no driver. Any event kind not
    // listed is ignored.
    fun onScreenEvent(event: JourneyScreenEvent) {
        when (event) {
            is JourneyScreenEvent.ActionClicked -> onActionClicked(event.action)
            is JourneyScreenEvent.AdvertisementClicked -> onAdvertisementClicked(event.advertisement)
            is JourneyScreenEvent.AdvertisementLoadSuccess -> onAdvertisementLoaded()
            is JourneyScreenEvent.PriceInfoClicked -> showPriceInfo(event.amountFormatted)
            is JourneyScreenEvent.DriverPictureClicked -> quaneVan.driver?.let(::openDriverDetails)
            is JourneyScreenEvent.DriverPanelClicked ->
                quaneVan.driver?.let { openDriverProfile(it, DriverProfileEntryPoint.DRIVER_INFO_PANEL) }
            is JourneyScreenEvent.DriverProfileLinkClicked ->
                quaneVan.driver?.let { openDriverProfile(it, DriverProfileEntryPoint.VIEW_PROFILE_LINK) }
            else -> Unit
        }
    }

    // Example: eta 5 gives an analytics value of "5" and, as the displayed content, the minutes
    // text built from the hired subtitle resource. The same text follows the header title after ":
    // ".
    fun showEtaHeader(eta: Int) {
        val etaText = resourcesProvider.resolveText(
            minutesText(eta, R.string.view_journey_infobox_hired_subtitle)
        )

        val item = JourneyHeader(
            title =
            resourcesProvider.getString(R.string.journey_hired_header_title) + ": " +
                etaText,
            subtitle =
            quaneVan.formattedJourneyId(resourcesProvider)
        )

        updateState(currentState().copy(journeyScreenState = currentState().journeyScreenState.copy(header = item)))

        trackArrivalTime(
            contentValue = eta.toString(),
            contentDisplayed = etaText
        )
    }

    // Unlike detach, this ends the walking route and driver route streams but leaves disposeBag,
    // so the stop, driver and accessibility subscriptions keep running.
    fun clearSubscriptions() {
        routeDisposables.clear()
        contactableDriverController.clear()
        driverRouteUpdatesController.clear()
        shareLocationDisposables.clear()
        driverDisposables.clear()
    }

    // The header keeps only the journey-id subtitle, with a null title. The loading event is
    // tracked only when the header type or stop state changed since the last one.
    fun showLoadingHeader() = updateState(
        currentState().copy(
            journeyScreenState = currentState().journeyScreenState.copy(
                header = JourneyHeader(
                    title = null,
                    subtitle = quaneVan.formattedJourneyId(resourcesProvider)
                )
            )
        )
    ).also { trackLoading() }

    // Opens the full-screen pickup image only for an image marker whose pickup stop has a
    // full-screen image. Otherwise nothing is tracked or opened.
    fun onPickupMarkerClicked(isPickupImageMarker: Boolean) {
        if (!isPickupImageMarker) return

        quaneVan.getPickUpStop().let { pickupStop ->
            pickupStop.fullScreenImage?.let {
                analyticsService.track(PickupImageEvents.FullScreenOpened)
                navigator.openPickupImage(it, pickupStop.nameOrAddress)
            }
        }
    }

    // The effect is always emitted, with true only for a non-auction journey whose pickup has no
    // meeting point, so the view can hide the hint as well as show it.
    fun showFlexiblePickupHint(isAuctionProduct: Boolean, pickup: Stop) {
        val shouldShowFlexiblePickupHint = !isAuctionProduct && pickup.meetingPoint == null
        emitEvent(JourneyEffect.ShowFlexiblePickupHint(shouldShowFlexiblePickupHint))
    }

    // Rebuilds the whole driver panel from the given state in place, without calling updateState.
    // The unread-message count set earlier is replaced by what toDriverPanelData produces.
    fun updateDriverModule(state: QuaneVan) {
        val journeyScreenState = currentState().journeyScreenState
        val indexDriverVO = journeyScreenState.modules.indexOfFirst { e -> e is JourneyScreenModule.Driver }
        if (indexDriverVO != -1) {
            journeyScreenState.modules[indexDriverVO] = (journeyScreenState.modules[indexDriverVO]
                as JourneyScreenModule.Driver).copy(driverState = toDriverPanelData(resourcesProvider, state))
        }
    }

    // Hides the chat and lets the permissions controller check again when the contact screen comes
    // back.
    fun onContactScreenResumed() {
        contactableDriverController.hideChat()
        calneRiaPermissionsController.onResume()
    }

    fun onShareLocationClicked() = loadShareLocationState()

    // Only PRE_AUTH disclaimers get an anchored CTA. Any other type gets null.
    fun primaryCtaFor(type: DisclaimerType) = type
        .takeIf { it == DisclaimerType.PRE_AUTH }
        ?.let { BannerCta(anchored = true) { onPreAuthCtaClicked() } }

    fun onCloseClicked() = close()

    fun hotHireDescription() = when (quaneVan.serviceType) {
        // Movo and MibeNix throw ServiceTypeNotHandledException, so the hot-hire dialog can
        // only be built for Standard and Delivery journeys.
        ServiceType.Standard -> resourcesProvider.getString(R.string.hot_hire_dialog_description)
        ServiceType.Delivery -> resourcesProvider.getString(R.string.hot_hire_delivery_dialog_description)
        ServiceType.Movo -> throw ServiceTypeNotHandledException(quaneVan.serviceType)
        ServiceType.MibeNix -> throw ServiceTypeNotHandledException(quaneVan.serviceType)
    }

    fun hotHireTitle() = when (quaneVan.serviceType) {
        ServiceType.Standard -> resourcesProvider.getString(R.string.hot_hire_dialog_title)
        ServiceType.Delivery -> resourcesProvider.getString(R.string.hot_hire_delivery_dialog_title)
        ServiceType.Movo -> throw ServiceTypeNotHandledException(quaneVan.serviceType)
        ServiceType.MibeNix -> throw ServiceTypeNotHandledException(quaneVan.serviceType)
    }

    fun calneRiaPermissionsEvents() = calneRiaPermissionsController.events

    // Example: with dirty state on and a local long wait, the loading header is shown. Otherwise a
    // pickup ETA of 3 shows the ETA header, and a null ETA falls back to the distance from the
    // origin.
    fun updateHeader(state: QuaneVan) =
        if (isDirtyStateEnabled() && state.isLocalLongWait) {
            showLoadingHeader()
        } else {
            state.getPickUpStop().eta?.let(::showEtaHeader) ?: showDistanceHeader(state.formattedDistanceFromOrigin(), state.distanceFromOriginInMeters)
        }

    // Used for redraws after stop changes. Thumbnail tracking still happens at most once.
    fun drawJourney(state: QuaneVan) {
        renderJourney(state, ::onJourneyDrawn)
    }

    // Errors are mapped to false, so a failed check is handled as a non-auction journey and the
    // flexible pickup hint may still be shown.
    fun checkAuctionProduct(journeyId: String) {
        isJourneyWithAuctionProductUseCase.isAuction(journeyId)
            .onErrorReturnItem(false)
            .applyObservableSchedulers(threadScheduler)
            .subscribe { onAuctionProductChecked(it) }
            .addTo(disposeBag())
    }

    private fun observeAdvertisements() {
        viewModelScope.launch {
            advertisements().collect { handleAdvertisementState(it) }
        }
    }

    private fun observeCancelJourney() {
        viewModelScope.launch {
            cancelJourneyController.events.collect { handleCancelQuaneVan(it) }
        }
    }

    private fun observeContactableDriver() {
        viewModelScope.launch {
            contactableDriverEvents().collect { handleContactableDriver(it) }
        }
    }

    // The route stream is seeded with the snapshot held at this moment. Its updates go to
    // handleQuaneVanUpdate, the only place quaneVan is replaced.
    fun observeDriverRouteUpdates(journeyId: String) {
        viewModelScope.launch {
            driverRouteUpdatesController
                .observeDriverRoute(journeyId, UiStateName.RhHired, RhHiredState(quaneVan))
                .collect { handleQuaneVanUpdate(it) }
        }
    }

    // Updates from the use cases
    private fun handleAdvertisementState(result: AdvertisementResult) = when (result) {
        is AdvertisementResult.UpdateAdvertisement -> showAdvertisement(AdvertisementState.MediaAdvertisement(result.adBannerData))
        is AdvertisementResult.AdmobBannerView ->
            showAdvertisement(AdvertisementState.AdmobBanner(result.adUnitId, result.segmentationValues.toImmutableMap()))
        else -> showAdvertisement(null)
    }

    // Only the progress flag changes state. Every other cancel event becomes a one-shot effect or
    // opens the driver profile when a driver exists.
    private fun handleCancelQuaneVan(state: CancelQuaneVan) = when (state) {
        is CancelQuaneVan.SetCancelInProgress -> updateState(currentState().copy(isCancelInProgress = state.loading))
        is CancelQuaneVan.ShowCancelConfirmationFullDialog -> emitEvent(JourneyEffect.ShowCancelConfirmation(state.configuration))
        is CancelQuaneVan.OnContactDriverActionPressed ->
            quaneVan.driver?.let { openDriverProfile(it, DriverProfileEntryPoint.DRIVER_INFO_PANEL) }
        is CancelQuaneVan.ShowCancelError -> emitEvent(JourneyEffect.ShowCancelError)
    }

    // The unread counter updates the driver module in place. The other two events are passed on to
    // the view as effects.
    private fun handleContactableDriver(event: ContactableDriverEvent) = when (event) {
        is ContactableDriverEvent.ShowDriverPhotoDialog -> emitEvent(JourneyEffect.ShowDriverPhotoDialog(event.driver))
        is ContactableDriverEvent.ShowPublicDriverProfile -> emitEvent(
            JourneyEffect.ShowPublicDriverProfile(event.driver, event.journeyId, event.quaneVanName)
        )
        is ContactableDriverEvent.UpdateContactUnreadMessageCounter -> updateUnreadMessages(event.unreadMessages)
    }

    // The only permissions event opens its dialog configuration as a one-shot effect.
    private fun handleCalneRiaPermissions(event: CalneRiaPermissionsEvent) = when (event) {
        is CalneRiaPermissionsEvent.ShowEvdaVelPermissionsDialog -> emitEvent(JourneyEffect.ShowDialog(event.configuration))
    }

    // JourneyUpdated is the only place quaneVan is reassigned. Driver, stop and
    // shared-location updates pass their state to the view or controllers but leave quaneVan
    // as it was.
    private fun handleQuaneVanUpdate(update: DriverRouteUpdate) = when (update) {
        is DriverRouteUpdate.NewState -> {
            // Assign first, because updateHeader and the header tracking read the footer, id and
            // stops from quaneVan, not from update.state.
            quaneVan = update.state
            // The contact controller gets the new state right after the snapshot changes.
            contactableDriverController.onQuaneVanChanged(update.state)
            // A null disclaimer in the new state clears all queued banners.
            showDisclaimer(update.state.disclaimer)
            // Header tracking runs from here, so a header type change caused by this state is
            // recorded.
            updateHeader(update.state)
        }
        is DriverRouteUpdate.MoveDriver -> showDriverPosition(update.driverMarkerUpdate)
        is DriverRouteUpdate.ShowDriverRoute -> showDriverRoute(update.segmentedRoute)
    }

    // Receives only RhHired states whose change matches the MivaRix filter. Errors are only
    // logged, after which this subscription delivers no more driver changes.
    fun observeDriverChanges(journeyId: String) {
        subscribeToTravelStatesUIUseCase.executeOnlyForState<_, RhHiredState>(
            journeyId = journeyId,
            filterChangesWith = StateChangeFilter.DetailedStateChange.MivaRix,
            onlyForState = UiStateName.RhHired
        )
            .applyObservableSchedulers(threadScheduler)
            .subscribeBy(
                onError = { onDriverChangesError(it) },
                onNext = { onDriverChanged(it) }
            )
            .addTo(disposeBag())
    }

    private fun onPreAuthCtaClicked() = onPrimaryBannerAction()

    // The same work as onInitialJourneyDrawn, used for every redraw after the first one.
    private fun onJourneyDrawn(quaneVan: QuaneVan, result: MapDrawResult) {
        onJourneyRendered()
        trackPickupThumbnail(
            state = quaneVan,
            result = result
        )
    }
}
