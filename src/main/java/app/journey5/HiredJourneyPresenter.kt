package app.journey5

import a11y.containsScreenReader
import app.accessibility.GetAccessibilityOptions as GetAccessibilityOptionsUseCase
import adplacement.AdPlacement
import ads.AdvertisementResult
import ads.banner.BannerAdController as AdvertisementsController
import advertising.AdvertisementData
import advertisement2.AdvertisementState
import analytics.AdvertisementEvents
import analytics.AnalyticsService
import android.net.Uri
import androidx.lifecycle.viewModelScope
import accessibility2.AccessibilityAnnouncer
import app.auction.port.AuctionStateSource as IsJourneyWithAuctionProductUseCase
import bannercta.BannerCta
import banners.BannerContent
import banners.BannerListener
import banner2.BannerController as BannersManager
import banners.toBannerContent
import baseviewmodel.JourneyStateViewModel
import sylafen.CancelJourneyActions as CancelJourneyController
import canceljourney.CancelQuaneVan
import com.cydaza.rider.R
import com.cydaza.rider.components.journey.JourneyScreenEvent
import com.cydaza.rider.components.journey.JourneyScreenModule
import journey2.JourneyScreenState
import com.cydaza.rider.domain.here.model.Disclaimer
import com.cydaza.rider.domain.here.model.DisclaimerType
import com.cydaza.rider.domain.state.Driver
import com.cydaza.rider.domain.state.ServiceTypeNotHandledException
import com.cydaza.rider.domain.state.Stop
import com.cydaza.rider.presentation.pickup.PickupImageEvents
import com.cydaza.slideup.banner.BannerStyle
import com.cydaza.slideup.banner.toSlideUpBanner
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import app.chat.ChatPresenter as ContactableDriverController
import contactdriver.ContactableDriverEvent
import contactdriver.DriverProfileEntryPoint
import app.chat.EvdaVelPermissionsPresenter as CalneRiaPermissionsController
import contactdriver.CalneRiaPermissionsEvent
import dialogs.ButtonStyle
import dialogs.DialogButton
import dialogs.DialogModel
import here2.DisclaimerSeenQuery as IsDisclaimerTypeContentSeen
import here2.DisclaimerSeenMarker as SetDisclaimerTypeContentSeen
import app.disposal.DisposeBag
import disposables.addTo
import driverroute.DriverRouteUpdate
import app.journey.route.DriverRouteRepository as DriverRouteUpdatesController
import drivertracking.DriverEvents
import formatting.distanceInMeters
import formatting.distanceText
import formatting.minutesText
import headerfooter.buildHeaderFooter
import hiredactions.HiredAction
import hiredactions.observeHiredActions
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.io.IOException
import java.io.StringReader
import journeyheader.JourneyHeader
import journeymap.MapDrawResult
import journeymap.Vertical
import journeymodel.JourneyStage
import app.journey.state2.ServiceType
import app.quanevan.QuaneVan
import kotlinx.coroutines.launch
import links.isDeepLink
import logging.logger
import metadata.JourneyMetadata
import metadata.ShareLocationMetadata
import paymentsummary.PaymentSummary
import remotesettings.GetRemoteSettingsUseCase
import remotesettings.RemoteSetting
import app.strings.StringProvider as ResourcesProvider
import resultstate.ResultStateLoader
import routeresult.RouteResult
import app.applink2.ViewStateRetriever as ActionLoader
import routing.AppRouter
import routing.LoadedAction
import scheduling.ThreadScheduler
import scheduling.applyCompletableSchedulers
import scheduling.applyObservableSchedulers
import scheduling.applySingleSchedulers
import screenmodules.formatUnreadMessages
import screenmodules.insertModule
import screenmodules.toDriverPanelData
import screenmodules.toRouteAddresses
import app.domain.geo.SyncLocationUseCase as GetShareLocationWithDriverState
import app.domain.geo.ShareLocationState
import app.domain.geo.ShareLocationStatus
import app.domain.geo.ShareLocationUseCase as ShareLocationWithDriver
import app.domain.geo.JourneyStatusRepository as UpdateShareLocationStatus
import sharelocation.isSharingEnabled
import app.shareLocation.ShareLocationDialogs
import statewrapper.StateWrapper
import app.alvalin.UiStateName
import app.imageloader.TextWrapper
import tracking.BannerEvents
import tracking.ContactSource
import tracking.HeaderEvents
import tracking.HeaderTracking
import tracking.JourneyEvents
import tracking.WebViewEvents
import app.alvalin.MibeNixStateSource as SubscribeToTravelStatesUIUseCase
import travelstates.TravelStateFilter
import travelstates.TravelStateSource
import travelstates.TravelStateUI
import app.alsalor.AlsalorDialogContract as AlsalorInfoRequest
import app.alsalor.AlsalorVisibilityResult as AlsalorInfoResult
import app.journey5.PickupNavigator as HiredJourneyNavigator
import viewstate.ViewStateLoader
import app.route.WalkingRouteStream as GetWalkingRouteUpdatesUseCase
import walkingroute.WalkingRoute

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
) : JourneyStateViewModel<HiredQuaneVan, HiredJourneyEvent>(HiredQuaneVan()),
    BannerListener {

    override fun vertical(): Vertical = Vertical.AlvaLin
    override fun onBannerCtaClicked() {
        onPrimaryBannerAction()
    }

    private val initialQuaneVan = stateWrapper.getOrCreateState(UiStateName.RhHired)
    private var quaneVan = initialQuaneVan
    private val driverSource: ContactSource.Journey = ContactSource.Journey.Hired
    // Read once on first use and then cached for the life of the presenter. A remote change later
    // on has no effect here.
    private val isDirtyState by lazy { getRemoteSettingsUseCase.getBooleanSetting(RemoteSetting.DIRTY_STATE) }

    // Analytics
    private var journeyType: HeaderTracking.ContentType? = null
    // Holds the hasStopsWithRoute value from the last tracked header, not a content type. It is
    // null until the first header is tracked.
    private var lastContentType: Boolean? = null
    private var advertisement: AdvertisementData? = null

    // Image in Hired state
    private var pickupImageShown: Boolean = false

    // Subscriptions
    private val routeDisposables = DisposeBag()
    private val shareLocationDisposables = DisposeBag()
    private val driverDisposables = DisposeBag()

    override fun onViewResumed() {
        super.onViewResumed()

        showDisclaimer(quaneVan.disclaimer)

        consumePendingAction()
        consumeAlsalorInfo()
    }

    override fun onViewReady() {
        super.onViewReady()

        renderJourney(quaneVan, ::onInitialJourneyDrawn)

        // The loading header is shown only when the journey is pending and the dirty-state setting
        // is on. Otherwise the header comes from updateHeader on the next journey update.
        if (quaneVan.isPending && isDirtyState) showLoadingHeader()
        observeDriverRouteUpdates(quaneVan.id)
        observeDriverChanges(quaneVan.id)
        observeStopChanges(quaneVan.id)
        observeSharedLocationChanges(quaneVan.id)
        loadAccessibilityOptions()
        observeHiredActions(actionLoader, quaneVan.id, ::onActionLoaded)
        checkAuctionProduct(quaneVan.id)
    }

    override fun onBannerShown(content: BannerContent, firstTime: Boolean) {
        // The show is tracked only the first time, but the banner is passed to showBanner on every
        // call.
        if (firstTime) {
            val title = content.title
            trackBannerShown(title?.let { resourcesProvider.resolve(it) }, content.style, content.type.value)
        }
        showBanner(content)
    }

    private fun isDirtyStateEnabled() = isDirtyState

    private fun onActionClicked(action: JourneyScreenModule.Action.Type) = when (action) {
        JourneyScreenModule.Action.Type.ShareJourney -> shareJourney()
        JourneyScreenModule.Action.Type.OpenSecurityOptions -> openSecurityOptions()
    }

    private fun trackBannerShown(title: String?, style: String, type: String) =
        analyticsService.track(BannerEvents.Shown(title, BannerEvents.Screen.HIRED, style, type))

    private fun onAdvertisementClicked(data: AdvertisementData) {
        analyticsService.track(AdvertisementEvents.Clicked(data))
        advertisementsController.onAdClicked(data, quaneVan.id)
        // The ad is opened only when it has a link. The click is tracked and reported either way.
        data.link?.let { advertisementsController.openAd(data, quaneVan.id) }
    }

    private fun updateShareLocation(status: ShareLocationStatus, startEmitting: Boolean) {
        updateShareLocationStatus.update(status)
            .applyCompletableSchedulers(threadScheduler)
            .G()
            .subscribe { onShareLocationToggled(status, startEmitting) }
            .addTo(disposeBag())
    }

    private fun onShareLocationToggled(status: ShareLocationStatus, enabled: Boolean) {
        updateShareLocationToggle(status)
        // The flag is the startEmitting value passed to updateShareLocation. Turning sharing off
        // stops the running share stream right away.
        if (enabled) {
            shareLocation()
            showShareLocationTooltip(resourcesProvider.getString(R.string.share_location_enabled_tooltip))
        } else {
            shareLocationDisposables.clear()
            showShareLocationTooltip(resourcesProvider.getString(R.string.share_location_disabled_tooltip))
        }
    }

    private fun showAdvertisement(advertisementState: AdvertisementState?) {
        // A null state leaves the current ad module untouched. This is also what the fallback
        // branch in handleAdvertisementState leads to.
        advertisementState ?: return

        // This field is the ad reported in header analytics. Any state other than Loaded resets it
        // to null.
        advertisement = if (advertisementState is AdvertisementState.Loaded) {
            advertisementState.data
        } else {
            null
        }

        val screenState = currentState().screenState
        val indexAdCarouselVO = screenState.modules.indexOfFirst { e -> e is JourneyScreenModule.Advertisement }
        // An existing ad module is replaced in place with the new state. Only when there is none
        // is a new module inserted at index 2, flagged as a placeholder if the state is one.
        if (indexAdCarouselVO != -1) {
            val adsCarouselVO = screenState.modules[indexAdCarouselVO] as JourneyScreenModule.Advertisement

            val newAdsCarouselVO =
                adsCarouselVO.copy(advertisementState = advertisementState)
            screenState.modules[indexAdCarouselVO] = newAdsCarouselVO
        } else {
            val screenState = currentState().screenState
            val isAdPlaceholder = advertisementState is AdvertisementState.Placeholder
            screenState.insertModule(2, JourneyScreenModule.Advertisement(advertisementState, isAdPlaceholder, false))
        }
    }

    private fun addLanmeRoModule(index: Int) {
        val description = resourcesProvider.getString(R.string.carbon_neutral_description)
        currentState().screenState.insertModule(index, JourneyScreenModule.LanmeRo(description, false))
    }

    private fun trackShareLocationOption(
        status: ShareLocationStatus,
        option: JourneyEvents.ShareLocationOptionSelected.Option
    ) = analyticsService.track(
        JourneyEvents.ShareLocationOptionSelected(
            quaneVan.id,
            isSharingEnabled(status, quaneVan.id),
            option
        )
    )

    private fun addDriverModule(index: Int) {
        val e = JourneyScreenModule.Driver(toDriverPanelData(resourcesProvider, quaneVan), true)
        currentState().screenState.insertModule(index, e)
    }

    private fun trackShareLocationPromptShown(status: ShareLocationStatus) = analyticsService.track(
        JourneyEvents.ShareLocationPromptShown(
            quaneVan.id,
            isSharingEnabled(status, quaneVan.id)
        )
    )

    private fun updateUnreadMessages(unreadMessages: Int) {
        val screenState = currentState().screenState
        val indexDriverVO = screenState.modules.indexOfFirst { it is JourneyScreenModule.Driver }

        // Does nothing when the driver module is absent, for example before buildScreenModules has
        // run.
        if (indexDriverVO != -1) {
            val driverVO = screenState.modules[indexDriverVO] as JourneyScreenModule.Driver
            val newDriverVO = driverVO.copy(
                driverData = driverVO.driverData.copy(
                    unreadMessages = formatUnreadMessages(unreadMessages, resourcesProvider)
                )
            )
            screenState.modules[indexDriverVO] = newDriverVO
        }
    }

    private fun addPaymentMethodModule(index: Int) {
        // The module needs both a payment method and a price. If either is missing, nothing is
        // inserted and the later modules move up one slot.
        if (quaneVan.paymentMethod == null) return
        quaneVan.price?.let { price ->
            val paymentMethod = quaneVan.paymentMethod
            val f = JourneyScreenModule.PaymentMethod(
                PaymentSummary(
                    text = paymentMethod?.title,
                    logoUrl = paymentMethod?.iconUrl,
                    tagText = resourcesProvider.getString(R.string.journey_state_estimated_price),
                    firstAmountText = price.priceFormatted,
                    titlePMStyle = true
                ),
                false
            )
            currentState().screenState.insertModule(index, f)
        }
    }

    private fun addRouteModule(index: Int) {
        val c = JourneyScreenModule.Route(
            resourcesProvider.getString(R.string.journey_route_title),
            toRouteAddresses(resourcesProvider, quaneVan.addresses),
            false
        )
        currentState().screenState.insertModule(index, c)
    }

    // Slot 2 is left free on purpose: showAdvertisement inserts the advertisement module at index
    // 2, between the share action and the payment method. Moving any of these indices changes
    // where the ad lands.
    private fun buildScreenModules() {
        initScreenState()
        addDriverModule(0)
        addShareActionModule(1)
        addPaymentMethodModule(3)
        addRouteModule(4)
        addLanmeRoModule(5)
        updateState(currentState())
    }

    private fun addShareActionModule(index: Int) = currentState().screenState.insertModule(
        index,
        JourneyScreenModule.Action(
            resourcesProvider.getString(R.string.journey_action_share),
            JourneyScreenModule.Action.Type.ShareJourney,
            true
        )
    )

    private fun showPriceInfo(amountFormatted: String) {
        DialogModel(
            title =
            resourcesProvider.getString(
                R.string.price_info_dialog_title,
                amountFormatted
            ),
            text = resourcesProvider.getString(R.string.price_info_dialog_description),
            image = null,
            buttons = listOf(
                DialogButton(
                    title = resourcesProvider.getString(
                        R.string.generic_got_it
                    ),
                    style = ButtonStyle.PRIMARY
                )
            )
        ).let { emitEvent(HiredJourneyEvent.ShowDialog(it)) }
    }

    private fun openDriverDetails(driver: Driver) =
        contactableDriverController.showDriverDetails(driver, driverSource)

    // NotForJourney turns the toggle on only when its journey is a different one, and ForJourney
    // only when it is this one. For example, NotForJourney("a") on journey "b" shows the toggle as
    // active.
    private fun updateShareLocationToggle(status: ShareLocationStatus) = when (status) {
        ShareLocationStatus.Never -> setShareLocationActive(false)
        ShareLocationStatus.Always -> setShareLocationActive(true)
        is ShareLocationStatus.NotForJourney -> setShareLocationActive(status.journeyId != quaneVan.id)
        is ShareLocationStatus.ForJourney -> setShareLocationActive(status.journeyId == quaneVan.id)
    }

    private fun advertisements() = advertisementsController.advertisementUpdates()

    private fun openDriverProfile(driver: Driver, entryPoint: DriverProfileEntryPoint) {
        contactableDriverController.showDriverProfile(driver, driverSource, entryPoint)
    }

    private fun openSecurityOptions() {
        analyticsService.track(JourneyEvents.SecurityOptionsTapped(quaneVan))
        emitEvent(HiredJourneyEvent.OpenSecurityOptions)
    }

    private fun onInitialJourneyDrawn(quaneVan: QuaneVan, result: MapDrawResult) {
        onJourneyRendered()
        trackPickupThumbnail(quaneVan, result)
    }

    private fun shareJourney() {
        analyticsService.track(JourneyEvents.ShareJourneyTapped(quaneVan))
        quaneVan.shareUrl
            ?.let { emitEvent(HiredJourneyEvent.ShareJourney(it)) }
    }

    private fun onActionLoaded(action: LoadedAction) {
        when (action) {
            is HiredAction.ContactDriver -> contactableDriverController.contactDriver(quaneVan)
            is HiredAction.ShareJourney -> shareJourney()
        }
    }

    private fun contactableDriverEvents() = contactableDriverController.events()

    private fun shareLocation() {
        // Clearing first ensures at most one location-sharing stream runs, even when sharing is
        // toggled on repeatedly.
        shareLocationDisposables.clear()
        val journeyId = quaneVan.id
        val driverId = quaneVan.driver?.id
        shareLocationWithDriver.share(journeyId, driverId, JourneyStage.HIRED)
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

    private fun openDeepLink(url: String) = appRouter.open(Uri.parse(url))

    private fun openWebView(title: String, url: String) = navigator.openUrl(
        TextWrapper(title),
        url,
        openEvent = WebViewEvents.Opened(),
        closeEvent = WebViewEvents.Closed()
    )

    private fun showDisclaimer(disclaimer: Disclaimer?) {
        // A null disclaimer hides whatever banner is showing. A disclaimer already marked as seen
        // returns without hiding anything.
        disclaimer ?: run {
            bannersManager.hide()
            return
        }

        if (isDisclaimerTypeContentSeen.isSeen(disclaimer.type)) return

        val primaryFeatureCTA = primaryCtaFor(disclaimer.type)
        val onUrlClicked: (url: String) -> Unit = { url -> onDisclaimerUrlClicked(disclaimer, url) }
        val bannerContent = disclaimer.toSlideUpBanner(primaryFeatureCTA, onUrlClicked).toBannerContent()
        bannersManager.show(bannerContent)
    }

    private fun loadShareLocationState() {
        getShareLocationWithDriverState.execute()
            .applySingleSchedulers(threadScheduler)
            .subscribeBy(
                onError = { logger(this).error("Error sharing location") },
                onSuccess = { onShareLocationStateLoaded(it) }
            )
            .addTo(disposeBag())
    }

    private fun onDisclaimerUrlClicked(disclaimer: Disclaimer, url: String) {
        onDisclaimerLinkClicked(disclaimer.title, url, disclaimer.type.value)
        markDisclaimerSeen(disclaimer.type)
    }

    private fun onShareLocationStateLoaded(state: ShareLocationState) = showShareLocationDialog(state.status)

    private fun showShareLocationDialog(status: ShareLocationStatus) {
        val bannerVO = when (status) {
            ShareLocationStatus.Never -> ShareLocationDialogs.askToShare(resourcesProvider, onPositiveClick = { onAskDialogNever(status) }, onNegativeClick = { onAskDialogThisJourney(status) }, onCloseListener = { onAskDialogAlways(status) })
            ShareLocationStatus.Always -> ShareLocationDialogs.alwaysSharing(resourcesProvider, onPositiveClick = { onAlwaysDialogTurnOff(status) }, onNegativeClick = { onAlwaysDialogNotThisJourney(status) }, onCloseListener = { onAlwaysDialogKeep(status) })
            is ShareLocationStatus.NotForJourney -> ShareLocationDialogs.askToShare(resourcesProvider, onPositiveClick = { onAskAgainDialogNever(status) }, onNegativeClick = { onAskAgainDialogThisJourney(status) }, onCloseListener = { onAskAgainDialogAlways(status) })
            is ShareLocationStatus.ForJourney -> ShareLocationDialogs.sharingThisJourney(resourcesProvider, onPositiveClick = { onJourneyDialogStop(status) }, onClose = { onJourneyDialogKeep(status) })
        }
        // The prompt is tracked before it is shown, using the status that chose which dialog to
        // build.
        trackShareLocationPromptShown(status)
        emitEvent(HiredJourneyEvent.ShowDialog(bannerVO))
    }

    private fun onAskDialogNever(status: ShareLocationStatus) {
        trackShareLocationOption(status, JourneyEvents.ShareLocationOptionSelected.Option.Never)
    }

    private fun onAskDialogThisJourney(status: ShareLocationStatus) =
        trackShareLocationOption(status, JourneyEvents.ShareLocationOptionSelected.Option.ThisJourney).also {
            updateShareLocation(ShareLocationStatus.ForJourney(quaneVan.id), true)
        }

    private fun onAuctionProductChecked(enabled: Boolean?) {
        showFlexiblePickupHint(enabled!!, quaneVan.pickup)
    }

    private fun onAskDialogAlways(status: ShareLocationStatus) =
        trackShareLocationOption(status, JourneyEvents.ShareLocationOptionSelected.Option.Always).also {
            updateShareLocation(ShareLocationStatus.Always, true)
        }

    private fun onAlwaysDialogTurnOff(status: ShareLocationStatus) =
        trackShareLocationOption(status, JourneyEvents.ShareLocationOptionSelected.Option.TurnOff).also {
            updateShareLocation(ShareLocationStatus.Never, false)
        }

    private fun handleShareLocationSettings(state: QuaneVan) {
        // Clearing first stops any running location share and any pending state fetch. If sharing
        // is still enabled, the fetch below starts it again through applyShareLocationState.
        shareLocationDisposables.clear()
        // Reads the share location settings out of the journey metadata
        val shareLocationMetadata = state.metadata?.let {
            // The metadata is serialised to JSON with Gson and read back as ShareLocationMetadata.
            // A failure caught here yields null, which is treated the same as sharing being
            // disabled.
            try {
                Gson().run {
                    getAdapter(TypeToken.get(ShareLocationMetadata::class.java))
                        .read(JsonReader(StringReader(toJson(it)))) as JourneyMetadata?
                }
            } catch (ex: IllegalArgumentException) {
                null
            } catch (ex: IOException) {
                null
            }
        }

        // Only an explicit true enables the fetch. Null metadata, a parse failure or false all
        // hide the share location option.
        if ((shareLocationMetadata as? ShareLocationMetadata)?.shareLocationEnabled == true) {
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
        trackShareLocationOption(status, JourneyEvents.ShareLocationOptionSelected.Option.NotThisJourney).also {
            updateShareLocation(ShareLocationStatus.NotForJourney(quaneVan.id), false)
        }

    private fun onShareLocationStateError(it: Throwable) {
        logger(this).error("Error sharing location")
    }

    private fun onAlwaysDialogKeep(status: ShareLocationStatus) =
        trackShareLocationOption(status, JourneyEvents.ShareLocationOptionSelected.Option.KeepAlways)

    private fun onShareLocationStateReceived(shareLocationState: ShareLocationState) =
        applyShareLocationState(shareLocationState)

    private fun onAskAgainDialogNever(status: ShareLocationStatus) =
        trackShareLocationOption(status, JourneyEvents.ShareLocationOptionSelected.Option.Never).also {
            updateShareLocation(ShareLocationStatus.Never, false)
        }

    private fun applyShareLocationState(shareLocationState: ShareLocationState) {
        val status = shareLocationState.status
        updateShareLocationToggle(status)

        // The prompt opens only when the status is Never and the state asks for a prompt. Sharing
        // starts whenever isSharingEnabled holds for this journey.
        if (status == ShareLocationStatus.Never && shareLocationState.shouldPrompt) {
            showShareLocationDialog(status)
        }
        if (isSharingEnabled(status, quaneVan.id)) {
            shareLocation()
        }
    }

    private fun onAskAgainDialogThisJourney(status: ShareLocationStatus) =
        trackShareLocationOption(status, JourneyEvents.ShareLocationOptionSelected.Option.ThisJourney).also {
            updateShareLocation(ShareLocationStatus.ForJourney(quaneVan.id), true)
        }

    private fun onAskAgainDialogAlways(status: ShareLocationStatus) =
        trackShareLocationOption(status, JourneyEvents.ShareLocationOptionSelected.Option.Always).also {
            updateShareLocation(ShareLocationStatus.Always, true)
        }

    private fun loadAccessibilityOptions() {
        getAccessibilityOptionsUseCase.execute()
            .subscribeBy(
                onError = ::onAccessibilityOptionsError,
                onSuccess = ::onAccessibilityOptionsLoaded
            )
            .addTo(disposeBag())
    }

    private fun onJourneyDialogStop(status: ShareLocationStatus) =
        trackShareLocationOption(status, JourneyEvents.ShareLocationOptionSelected.Option.StopSharing).also {
            updateShareLocation(ShareLocationStatus.Never, false)
        }

    private fun onAccessibilityOptionsError(it: Throwable) {
        logger(this).error("Error loading AccessibilityOptions")
    }

    private fun onJourneyDialogKeep(status: ShareLocationStatus) =
        trackShareLocationOption(status, JourneyEvents.ShareLocationOptionSelected.Option.KeepSharing)

    private fun onAccessibilityOptionsLoaded(it: List<*>) {
        // The driver-assigned announcement is spoken only when a screen reader is among the
        // enabled options.
        if (containsScreenReader(it)) {
            accessibilityManager.announce(resourcesProvider.getString(R.string.voiceNotification_DriverAssigned))
        }
    }

    private fun loadWalkingRoute(state: QuaneVan) {
        // Reads the share location settings out of the journey metadata
        val shareLocationMetadata = state.metadata?.let {
            try {
                Gson().run {
                    getAdapter(TypeToken.get(ShareLocationMetadata::class.java))
                        .read(JsonReader(StringReader(toJson(it)))) as JourneyMetadata?
                }
            } catch (ex: IllegalArgumentException) {
                null
            } catch (ex: IOException) {
                null
            }
        }

        // Null when the metadata is missing or unreadable. In that case the pickup point is never
        // used as the route start.
        val showRoute = (shareLocationMetadata as? ShareLocationMetadata)?.showWalkingRoute

        // Cleared before resubscribing so that only one walking-route stream is active per journey
        // update.
        routeDisposables.clear()
        val updateData = state.walkingStart
        // A walkingStart origin always wins. The pickup point is used only when the metadata sets
        // showWalkingRoute to true. With neither, the route is cleared.
        val initialPoint = updateData?.origin
            ?: state.pickup.point?.let { p -> if (showRoute == true) p else null }
        if (initialPoint != null) {
            getWalkingRouteUpdatesUseCase.updates(initialPoint)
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

    // An error clears the drawn walking route instead of leaving a stale one.
    private fun onWalkingRouteError(it: Throwable) = showWalkingRoute(null)

    // The driver module and the contact controller use the updated state, while quaneVan keeps
    // its earlier value.
    private fun onDriverChanged(update: TravelStateUI.Hired.Update.JourneyChanged) {
        updateDriverModule(update.state)
        contactableDriverController.updateJourney(update.state)

        trackDriverUpdated()
    }

    // Only a successful result is drawn. Any other result leaves the current route on screen.
    private fun onWalkingRouteResult(route: RouteResult<*, WalkingRoute>) = route.onSuccess {
        onWalkingRoute(it)
    }

    private fun onWalkingRoute(it: WalkingRoute) = showWalkingRoute(it.path)

    private fun observeSharedLocationChanges(journeyId: String) {
        // Clearing first keeps a single shared-location subscription, even if this method runs
        // again for the same presenter.
        driverDisposables.clear()
        subscribeToTravelStatesUIUseCase(
            journeyId,
            TravelStateFilter.Hired.SharedLocation,
            source = TravelStateSource.RhHired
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

    private fun onSharedLocationChanged(state: TravelStateUI.Hired.Update.JourneyChanged) =
        handleShareLocationSettings(state.state)

    // A stop counts only when its route is non-null and non-empty.
    fun hasStopsWithRoute() = quaneVan.stops.any { s -> !s.route.isNullOrEmpty() }

    fun observeStopChanges(journeyId: String) {
        subscribeToTravelStatesUIUseCase(
            journeyId,
            TravelStateFilter.Hired.Stops,
            source = TravelStateSource.RhHired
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
    private fun onStopsChanged(it: TravelStateUI.Hired.Update.JourneyChanged) {
        drawJourney(it.state)
        loadWalkingRoute(it.state)
    }

    fun trackHeaderContent(type: HeaderTracking.ContentType, block: () -> Unit) {
        // Header tracking is de-duplicated. An event is sent only when the content type or the
        // hasStopsWithRoute flag differs from the last tracked one. For example, two ETA headers
        // in a row with the same stops track once, and a switch to DISTANCE tracks again.
        if (type == journeyType && lastContentType == hasStopsWithRoute()) return

        journeyType = type
        // Both fields are updated before the block runs, so a repeat call made from inside the
        // block is ignored.
        lastContentType = hasStopsWithRoute()

        block()
    }

    fun observeCalneRiaPermissions() {
        viewModelScope.launch {
            calneRiaPermissionsEvents().collect { handleCalneRiaPermissions(it) }
        }
    }

    fun trackArrivalTime(contentValue: String, contentDisplayed: String) =
        trackHeaderContent(HeaderTracking.ContentType.ARRIVAL_TIME) {
            trackArrivalTimeShown(contentDisplayed, contentValue)
        }

    fun markDisclaimerSeen(type: DisclaimerType) {
        // Only PRE_AUTH is ever stored as seen, so disclaimers of other types are shown again on
        // every resume and journey update.
        if (type == DisclaimerType.PRE_AUTH) setDisclaimerTypeContentSeen.setSeen(type)
    }

    private fun trackArrivalTimeShown(contentDisplayed: String, contentValue: String) = analyticsService.track(
        HeaderEvents.ArrivalTimeShown(
            quaneVan.id,
            hasStopsWithRoute(),
            contentDisplayed,
            contentValue,
            quaneVan.isScheduled,
            quaneVan.product,
            quaneVan.pickupTime,
            quaneVan.serviceType.value,
            quaneVan.stops.size,
            advertisement
        )
    )

    fun trackDistance(contentValue: String, contentDisplayed: String) =
        trackHeaderContent(HeaderTracking.ContentType.DISTANCE) {
            trackDistanceShown(contentDisplayed, contentValue)
        }

    private fun trackDistanceShown(contentDisplayed: String, contentValue: String) = analyticsService.track(
        HeaderEvents.DistanceShown(
            quaneVan.id,
            hasStopsWithRoute(),
            contentDisplayed,
            contentValue,
            quaneVan.isScheduled,
            quaneVan.product,
            quaneVan.pickupTime,
            quaneVan.serviceType.value,
            quaneVan.stops.size,
            advertisement
        )
    )

    fun onAdvertisementLoaded() {
        val screenState = currentState().screenState

        // Search Ad Carousel in ScreenState data
        val indexAdCarouselVO = screenState.modules.indexOfFirst { e -> e is JourneyScreenModule.Advertisement }
        // Does nothing when no ad module exists. Otherwise it only clears the placeholder flag and
        // keeps the current advertisement state.
        if (indexAdCarouselVO == -1) return

        val adsCarouselVO = screenState.modules[indexAdCarouselVO] as JourneyScreenModule.Advertisement
        val newAdsCarouselVO =
            adsCarouselVO.copy(isPlaceholder = false)
        screenState.modules[indexAdCarouselVO] = newAdsCarouselVO
    }

    fun trackDriverUpdated() = analyticsService.track(
        DriverEvents.Updated(quaneVan)
    )

    fun consumePendingAction() {
        (viewStateLoader.consume(PendingAction::class) as PendingActionResult?)?.let { route ->
            if (route.journeyId == quaneVan.id) {
                emitEvent(HiredJourneyEvent.ShowPendingAction(route.payload))
            }
        }
    }

    fun onDisclaimerLinkClicked(title: String, url: String, type: String) {
        val style = BannerStyle.FEATURED.value
        analyticsService.track(
            BannerEvents.LinkClicked(BannerEvents.Screen.HIRED, style, type)
        )

        // Deep links go through the app router, and every other URL opens in a web view. The
        // tracked style is always FEATURED, whatever the disclaimer style.
        if (isDeepLink(url)) {
            openDeepLink(url)
        } else {
            openWebView(title, url)
        }
    }

    fun trackLoading() = trackHeaderContent(HeaderTracking.ContentType.LOADING) { trackLoadingShown() }

    fun consumeAlsalorInfo() {
        (resultStateLoader.consume(AlsalorInfoRequest::class) as AlsalorInfoResult?)?.let { alsalorInfoAction ->
            if (alsalorInfoAction.journeyId == quaneVan.id && alsalorInfoAction.shouldShow) {
                // A missing price is formatted as an empty string into the alsalor message, not
                // skipped.
                quaneVan.price?.priceFormatted
                    .orEmpty()
                    .let {
                        resourcesProvider.getString(R.string.alsalor_feed_initial_price, it)
                    }
                    .also { emitEvent(HiredJourneyEvent.ShowAlsalorInfo(it)) }
            }
        }
    }

    fun cancelJourney() = cancelJourneyController.cancel(quaneVan, false)

    private fun trackLoadingShown() = analyticsService.track(
        HeaderEvents.LoadingShown(
            quaneVan.id,
            hasStopsWithRoute(),
            quaneVan.isScheduled,
            quaneVan.product,
            quaneVan.pickupTime,
            quaneVan.serviceType.value,
            quaneVan.stops.size,
            advertisement
        )
    )

    fun attach() {
        // The screen modules must be built before advertisements are observed. initScreenState
        // replaces the whole screen state, so an ad module inserted earlier would be discarded.
        buildScreenModules()
        bannersManager.setListener(this)
        observeAdvertisements()

        // Delivery journeys request the logistics placement, and all others the ride-hailing one.
        quaneVan.serviceType.isDelivery
            .let { isDelivery -> if (isDelivery) AdPlacement.LOGISTICS_HIRED else AdPlacement.RIDE_HAILING_HIRED }
            .let { addressesType -> advertisementsController.load(addressesType, quaneVan.id) }

        observeCancelJourney()
        observeContactableDriver()
        observeCalneRiaPermissions()
        calneRiaPermissionsController.start(quaneVan.id)
    }

    fun detach() {
        // This clears the base dispose bag and the driver, shared-location and share streams,
        // detaches the controllers and drops the banner listener. The walking-route bag and the
        // driver route controller are cleared only by clearSubscriptions.
        disposeBag().clear()
        bannersManager.setListener(null)
        contactableDriverController.detach()
        calneRiaPermissionsController.clear()
        cancelJourneyController.clear()
        advertisementsController.clear()
        shareLocationDisposables.clear()
        driverDisposables.clear()
    }

    fun initScreenState() {
        val item = JourneyHeader(
            null,
            null,
            buildHeaderFooter(quaneVan, resourcesProvider)
        )
        // This replaces the whole JourneyScreenState, dropping every module already inserted. It
        // is only meant to run before the modules are added.
        updateState(currentState().copy(screenState = JourneyScreenState(item)))
    }

    fun onHotHireInfoClicked() {
        analyticsService.track(HiredJourneyAnalytics.HotHireInfoTapped())
        emitEvent(HiredJourneyEvent.ShowHotHireDialog(hotHireTitle(), hotHireDescription()))
    }

    fun trackPickupThumbnail(state: QuaneVan, result: MapDrawResult) {
        // Tracked at most once per presenter, and only for a pickup with a thumbnail. Success is
        // reported only for MapDrawResult.SUCCESS.
        if (state.pickup.thumbnail == null || pickupImageShown) return
        analyticsService.track(
            PickupImageEvents.ThumbnailLoaded(result == MapDrawResult.SUCCESS)
        )
        pickupImageShown = true
    }

    fun showDistanceHeader(
        distanceFormatted: TextWrapper,
        meters: Double
    ) {
        // For example, with a resolved distance of "300 m" the title is the header string followed
        // by ": 300 m". That same title is sent as contentDisplayed.
        val title = resourcesProvider.getString(R.string.journey_hired_header_title) + ": " +
            resourcesProvider.resolve(
                distanceFormatted
            )

        val item = JourneyHeader(
            primaryTitle = title,
            footer =
            buildHeaderFooter(quaneVan, resourcesProvider)
        )

        updateState(currentState().copy(screenState = currentState().screenState.copy(header = item)))

        trackDistance(
            contentValue = "$meters",
            contentDisplayed = title
        )
    }

    fun onScreenEvent(event: JourneyScreenEvent) {
        when (event) {
            is JourneyScreenEvent.ActionClicked -> onActionClicked(event.action)
            is JourneyScreenEvent.AdClicked -> onAdvertisementClicked(event.data)
            is JourneyScreenEvent.AdvertisementLoaded -> onAdvertisementLoaded()
            is JourneyScreenEvent.PriceInfoClicked -> showPriceInfo(event.amountFormatted)
            is JourneyScreenEvent.DriverPanelClosed -> contactableDriverController.dismiss()
            is JourneyScreenEvent.DriverPanelOpened -> Unit
            is JourneyScreenEvent.DriverClicked -> quaneVan.driver?.let(::openDriverDetails)
            is JourneyScreenEvent.DriverInfoPanelClicked ->
                quaneVan.driver?.let { openDriverProfile(it, DriverProfileEntryPoint.DRIVER_INFO_PANEL) }
            is JourneyScreenEvent.ViewProfileClicked ->
                quaneVan.driver?.let { openDriverProfile(it, DriverProfileEntryPoint.VIEW_PROFILE_LINK) }
        }
    }

    fun showEtaHeader(eta: Int) {
        val etaText = resourcesProvider.resolve(
            minutesText(eta, R.string.view_journey_infobox_hired_subtitle)
        )

        val item = JourneyHeader(
            primaryTitle =
            resourcesProvider.getString(R.string.journey_hired_header_title) + ": " +
                etaText,
            footer =
            buildHeaderFooter(quaneVan, resourcesProvider)
        )

        updateState(currentState().copy(screenState = currentState().screenState.copy(header = item)))

        trackArrivalTime(
            contentValue = eta.toString(),
            contentDisplayed = etaText
        )
    }

    // This clears the route, share and driver bags and the driver route controller, but not the
    // base dispose bag or the banner listener.
    fun clearSubscriptions() {
        routeDisposables.clear()
        contactableDriverController.clear()
        driverRouteUpdatesController.clear()
        shareLocationDisposables.clear()
        driverDisposables.clear()
    }

    fun showLoadingHeader() = updateState(
        currentState().copy(
            screenState = currentState().screenState.copy(
                header = JourneyHeader(
                    primaryTitle = null,
                    footer = buildHeaderFooter(quaneVan, resourcesProvider)
                )
            )
        )
    ).also { trackLoading() }

    fun onPickupMarkerClicked(isPickupImageMarker: Boolean) {
        // The full-screen image opens only for the image marker and only when the pickup has a
        // full-screen image.
        if (!isPickupImageMarker) return

        quaneVan.pickup.let { pickupStop ->
            pickupStop.fullScreenImage?.let {
                analyticsService.track(PickupImageEvents.FullScreenOpened)
                navigator.showFullScreenImage(it, pickupStop.nameOrAddress)
            }
        }
    }

    fun showFlexiblePickupHint(isAuctionProduct: Boolean, pickup: Stop) {
        // The hint is shown only for a non-auction product whose pickup has no meeting point. An
        // auction product, or any meeting point, sends false.
        val shouldShowFlexiblePickupHint = !isAuctionProduct && pickup.meetingPoint == null
        emitEvent(HiredJourneyEvent.ShowFlexiblePickupHint(shouldShowFlexiblePickupHint))
    }

    fun updateDriverModule(state: QuaneVan) {
        val screenState = currentState().screenState
        val indexDriverVO = screenState.modules.indexOfFirst { e -> e is JourneyScreenModule.Driver }
        if (indexDriverVO != -1) {
            screenState.modules[indexDriverVO] = (screenState.modules[indexDriverVO]
                as JourneyScreenModule.Driver).copy(driverData = toDriverPanelData(resourcesProvider, state))
        }
    }

    fun onContactScreenResumed() {
        contactableDriverController.resume()
        calneRiaPermissionsController.resume()
    }

    fun onShareLocationClicked() = loadShareLocationState()

    // Only PRE_AUTH disclaimers get an anchored primary CTA. Every other type returns null and has
    // no CTA.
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

    fun calneRiaPermissionsEvents() = calneRiaPermissionsController.events()

    fun updateHeader(state: QuaneVan) =
        if (isDirtyStateEnabled() && state.isPending) {
            showLoadingHeader()
        } else {
            // ETA takes priority. The distance header is used only when the pickup has no ETA.
            state.pickup.eta?.let(::showEtaHeader) ?: showDistanceHeader(distanceText(state), distanceInMeters(state))
        }

    fun drawJourney(state: QuaneVan) {
        renderJourney(state, ::onJourneyDrawn)
    }

    fun checkAuctionProduct(journeyId: String) {
        isJourneyWithAuctionProductUseCase.isAuctionProduct(journeyId)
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
            cancelJourneyController.cancelStates().collect { handleCancelQuaneVan(it) }
        }
    }

    private fun observeContactableDriver() {
        viewModelScope.launch {
            contactableDriverEvents().collect { handleContactableDriver(it) }
        }
    }

    fun observeDriverRouteUpdates(journeyId: String) {
        viewModelScope.launch {
            // The stream is seeded with the journey state held now, so route updates start from
            // the state the screen was drawn with.
            driverRouteUpdatesController
                .updates(journeyId, TravelStateSource.RhHired, TravelStateUI.Hired.Update.JourneyChanged(quaneVan))
                .collect { handleQuaneVanUpdate(it) }
        }
    }

    // Updates from the use cases
    private fun handleAdvertisementState(result: AdvertisementResult) = when (result) {
        is AdvertisementResult.Loaded -> showAdvertisement(AdvertisementState.Loaded(result.data))
        is AdvertisementResult.Placeholder ->
            showAdvertisement(AdvertisementState.Placeholder(result.placeholder, app.collections.immutable.a_2.j(result.timeout)))
        else -> showAdvertisement(null)
    }

    private fun handleCancelQuaneVan(state: CancelQuaneVan) = when (state) {
        is CancelQuaneVan.Loading -> updateState(currentState().copy(isCancelling = state.isLoading))
        is CancelQuaneVan.ConfirmationRequired -> emitEvent(HiredJourneyEvent.ShowCancelConfirmation(state.info))
        is CancelQuaneVan.Cancelled -> contactableDriverController.dismiss()
        is CancelQuaneVan.Finished -> emitEvent(HiredJourneyEvent.CancelFinished)
    }

    private fun handleContactableDriver(event: ContactableDriverEvent) = when (event) {
        is ContactableDriverEvent.OpenChat -> emitEvent(HiredJourneyEvent.OpenDriverChat(event.chat))
        is ContactableDriverEvent.StartCall -> emitEvent(
            HiredJourneyEvent.StartDriverCall(event.callee, event.phoneNumber, event.isInApp)
        )
        is ContactableDriverEvent.UnreadMessages -> updateUnreadMessages(event.count)
    }

    private fun handleCalneRiaPermissions(event: CalneRiaPermissionsEvent) = when (event) {
        is CalneRiaPermissionsEvent.ShowDialog -> emitEvent(HiredJourneyEvent.ShowDialog(event.dialog))
    }

    // JourneyUpdated is the only place quaneVan is reassigned. Driver, stop and
    // shared-location updates pass their state to the view or controllers but leave quaneVan
    // as it was.
    private fun handleQuaneVanUpdate(update: DriverRouteUpdate) = when (update) {
        is DriverRouteUpdate.JourneyUpdated -> {
            // Assign first, because updateHeader and the header tracking read the footer, id and
            // stops from quaneVan, not from update.state.
            quaneVan = update.state
            contactableDriverController.updateJourney(update.state)
            showDisclaimer(update.state.disclaimer)
            updateHeader(update.state)
        }
        is DriverRouteUpdate.PositionUpdated -> showDriverPosition(update.position)
        is DriverRouteUpdate.RouteUpdated -> showDriverRoute(update.route)
    }

    fun observeDriverChanges(journeyId: String) {
        subscribeToTravelStatesUIUseCase(
            journeyId,
            TravelStateFilter.Hired.Driver,
            source = TravelStateSource.RhHired
        )
            .applyObservableSchedulers(threadScheduler)
            .subscribeBy(
                onError = { onDriverChangesError(it) },
                onNext = { onDriverChanged(it) }
            )
            .addTo(disposeBag())
    }

    private fun onPreAuthCtaClicked() = onPrimaryBannerAction()

    private fun onJourneyDrawn(quaneVan: QuaneVan, result: MapDrawResult) {
        onJourneyRendered()
        trackPickupThumbnail(
            state = quaneVan,
            result = result
        )
    }
}
