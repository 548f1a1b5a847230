/*
 * Drives the pickup phase of a journey screen: it builds the list of modules in
 * currentState.journeyScreenState (security, share, advertisement, tips, price, driver, route and
 * LanmeRo), rewrites the header with an ETA or pickup distance, and turns UI events into side
 * effects, remote tip requests and analytics. The quaneVan field is the shared journey snapshot,
 * and every builder reads it. Driver-route events and tips updates replace it. Most changes edit
 * the module list in place by index, either through insertModule or by assigning modules[i].
 * initializeScreen must build the modules before the chat and advertisement flows look them up.
 * onStartObserving then starts the route, stops, tips and journey-action observers.
 */
package app.messaging

import accessibility.hasTextToSpeechOption
import accessibility2.AccessibilityAnnouncer
import ads.banner.BannerAdController
import ads.banner.BannerAdState
import rider.ads.tracking.AnalyticsEventKey as AdTrackingSource
import advertisement2.AdvertisementBanner2
import advertisement2.AdvertisementState
import androidx.lifecycle.viewModelScope
import app.accessibility.GetAccessibilityOptions
import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker as AnalyticsService2
import app.analytics.journey.JourneyEvent as JourneyActionEvent
import app.analytics.journey.JourneyAnalyticsEvent
import app.analytics.journey.PickupView as JourneyHeaderEvent
import analytics2.AdAnalyticsEvent
import app.analytics.journey.ToolsState.EtaDisplayMode
import presentation.states.tips.TipsEvent as JourneyTipsEvents
import app.applink2.ViewState as ViewAction
import app.applink2.ViewStateRetriever
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.chat.ChatEntrypoint
import app.chat.ChatEvent
import app.chat.ChatPresenter
import app.disposal.addTo
import app.imageloader.TextWrapper
import app.imageloader.asUrl as toImageSource
import app.injection.Clock2
import app.journey.action.JourneyAction
import app.journey.action.performOnJourney as observeJourneyActions
import app.ui.utils.formatTimeWithOffset
import app.ui.utils.formattedDistanceFromOrigin as pickupDistanceFormatted
import app.ui.utils.distanceFromOriginInMeters
import journey.header.JourneyScreenHeaderState
import app.journey.identifier.formattedJourneyId
import app.websocket.monitoring.toDriverCardState as createDriverState
import app.websocket.monitoring.createMessagesButtonState
import app.websocket.monitoring.mapStopsToItems as createRouteItems
import app.websocket.monitoring.insertModule
import app.journey.route.DriverRouteEvent
import app.journey.route.DriverRouteRepository
import app.journey.state3.JourneySideEffect
import app.journey.state3.PickupState
import journey2.JourneyEvent
import journey2.JourneyItem
import app.quanevan.QuaneVan
import logging3.logger as log
import mapstate.BaseStateViewModel
import app.oob.PickupStateOob
import paymentmethod.PaymentMethodPriceState
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import app.alvalin.MibeNixStateSource
import app.alvalin.StateChangeFilter
import app.alvalin.TripUiState
import app.alvalin.UiStateName
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import scheduling.applySchedulersObservable
import snackbar.SnackbarType
import sos.SosAction
import sos.SosActionProvider
import app.state.recovery.StateRecovery
import app.strings.StringProvider
import tips2.TipAmountSource
import tips2.TipConfiguration
import tips2.TipOrderSource
import journey.tips.JourneyTipState
import journey.tips.TipUI
import app.ui.base.RideType
import io.reactivex.rxkotlin.subscribeBy
import com.cydaza.rider.R
import com.cydaza.rider.domain.state.Driver
import com.cydaza.rider.domain.state.LegacyStatePaymentMethod
import com.cydaza.rider.domain.state.Price
import com.cydaza.rider.domain.state.Stop
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.IOException
import java.io.StringReader
import app.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The state starts as an empty PickupState. stateWrapper is used only to fetch the initial journey
 * snapshot. Rx subscriptions are added to store, and flow collectors run in viewModelScope.
 */
class JourneyViewModel(
    stateWrapper: StateRecovery,
    private val actionLoader: ViewStateRetriever,
    private val analyticsService: AnalyticsService2,
    private val getAccessibilityOptionsUseCase: GetAccessibilityOptions,
    private val accessibilityManager: AccessibilityAnnouncer,
    private val subscribeToTravelStatesUIUseCase: MibeNixStateSource,
    private val resourcesProvider: StringProvider,
    private val getRemoteSettingsUseCase: RemoteSettingsReader,
    private val setTipUseCase: TipAmountSource,
    private val removeTipUseCase: TipOrderSource,
    private val advertisementsController: BannerAdController,
    private val contactableDriverController: ChatPresenter,
    private val driverRouteUpdatesController: DriverRouteRepository,
    private val navigator: SmsSender,
    private val timeProvider: Clock2,
    private val threadScheduler: SchedulerProvider2,
    private val contactEmergencyController: SosActionProvider,
) : BaseStateViewModel<PickupState, JourneySideEffect>(PickupState()) {
    /**
     * The snapshot for UiStateName.RhPickup is fetched or created once, at construction. Later
     * snapshots arrive through the quaneVan field and never come back through this value.
     */
    private val initialState: QuaneVan =
        stateWrapper.getOrCreateState(UiStateName.RhPickup)

    /**
     * This is the current journey snapshot that every module builder, dialog and analytics event
     * reads. Only two places replace it: a DriverRouteEvent.NewState and a tips update. A stops
     * update leaves it unchanged.
     */
    private var quaneVan: QuaneVan = initialState

    override val layerMode: RideType = RideType.AlvaLin

    /**
     * Every call that opens the chat or updates the driver passes this same source to the chat
     * controller.
     */
    private val driverInfoSource: JourneyAnalyticsEvent.QuaneVan =
        JourneyAnalyticsEvent.QuaneVan.PickUp

    /**
     * The header content type and route flag from the last tracked header view are kept here for
     * notifyContentChanged. They start as null, so the first header view is always tracked.
     */
    private var lastContentType: EtaDisplayMode? = null
    private var lastHasRoute: Boolean? = null
    /**
     * This field holds the media banner from the latest advertisement update. It is null for AdMob
     * or absent ads, and it travels with every header analytics event as adModuleConfiguration.
     */
    private var advertisement: AdvertisementBanner2? = null
    /**
     * Being lazy, the remote setting is read once, on the first call to isDirtyStateEnabled.
     * onStartObserving calls it only while the journey is a local long wait.
     */
    private val dirtyStateEnabled by lazy {
        getRemoteSettingsUseCase.getBooleanSetting(RemoteSettingKey.DIRTY_STATE)
    }

    private fun addSecurityAction(position: Int) {
        // The security and share actions are marked critical. Price, driver, route, LanmeRo and
        // tips modules are all inserted with false in that position.
        val securityAction = JourneyItem.Action(
            name = resourcesProvider.getString2(R.string.journey_action_security),
            actionTag = JourneyItem.Action.ActionTag.OpenSecurityOptions,
            critical = true
        )

        currentState.journeyScreenState.insertModule(position, securityAction)
    }

    private fun addAllActions() {
        // Resetting to a fresh PickupState first means repeated calls rebuild the list instead of
        // stacking duplicates. Each insert below then edits the new state's module list in place.
        // Slots 2 and 3 are left for the advertisement (updateAdvertisementState) and the tips
        // module (updateTipsConfig). The later modules are requested at 5, 6 and 7 even when price
        // is skipped.
        setState(PickupState())
        addSecurityAction(0)
        addShareAction(1)
        loadTipsConfig()
        addPriceAction(4)
        addDriverAction(5)
        addRouteAction(6)
        addLanmeRoAction(7)
    }

    private fun addShareAction(position: Int) {
        val shareAction = JourneyItem.Action(
            name = resourcesProvider.getString2(R.string.journey_action_share),
            actionTag = JourneyItem.Action.ActionTag.ShareJourney,
            critical = true
        )

        currentState.journeyScreenState.insertModule(position, shareAction)
    }

    private fun addPriceAction(position: Int) {
        // The price module is added only when the snapshot has both a payment method and a price.
        // Otherwise nothing goes into slot 4.
        if (quaneVan.legacyStatePaymentMethod != null && quaneVan.price != null) {
            val paymentMethod: LegacyStatePaymentMethod? = quaneVan.legacyStatePaymentMethod
            val price: Price? = quaneVan.price
            val priceAction = JourneyItem.Payment(
                PaymentMethodPriceState(
                    paymentMethodTitle = paymentMethod?.title,
                    paymentMethodIconUrl = paymentMethod?.iconUrl,
                    priceTitle = resourcesProvider.getString2(R.string.journey_state_estimated_price),
                    priceFormatted = price?.priceFormatted,
                    shouldShowInfoIcon = true
                ),
                false
            )
            currentState.journeyScreenState.insertModule(position, priceAction)
        }
    }

    private fun addRouteAction(position: Int) {
        // The route module lists only the non-driver stops. updateRouteStops later swaps its stops
        // when a stops change arrives.
        val routeAction = JourneyItem.Route(
            header = resourcesProvider.getString2(R.string.journey_route_title),
            stops = createRouteItems(resourcesProvider, quaneVan.nonDriverStops),
            false
        )
        currentState.journeyScreenState.insertModule(position, routeAction)
    }

    private fun addLanmeRoAction(position: Int) {
        val action = resourcesProvider.getString2(R.string.carbon_neutral_description)
        currentState.journeyScreenState.insertModule(position, JourneyItem.LanmeRo(action, false))
    }

    private fun addDriverAction(position: Int) {
        val driverAction = JourneyItem.Driver(createDriverState(resourcesProvider, quaneVan), false)
        currentState.journeyScreenState.insertModule(position, driverAction)
    }

    private fun contactEmergencies() {
        // Each call opens a new SOS subscription held in store. Its events go to onContactEvent,
        // and errors are only logged.
        contactEmergencyController.observeSosAction(quaneVan.journeyId)
            .subscribeBy(
                onError = { onContactError(it) },
                onNext = { onContactEvent(it) }
            ).addTo(store)
    }

    private fun collectStateChanges(quaneVan: QuaneVan) {
        // This picks the header for the snapshot. While searching, a local long wait clears the
        // title and tracks loading. Otherwise a pickup ETA takes precedence over distance. When
        // not searching, showEmptyState only tracks analytics and leaves the header unchanged. For
        // example, searching with no long wait and a pickup stop with an eta calls showEta.
        when {
            quaneVan.isSearching -> {
                when {
                    quaneVan.isLocalLongWait -> showEmptyPickup()
                    // The pickup stop is looked up twice, and the non-null assertion relies on the
                    // eta being the same on the second read as on the first.
                    quaneVan.getPickUpStop().eta != null -> showEta(quaneVan.getPickUpStop().eta!!)
                    else -> showPickupDistance(
                        distanceFormatted = quaneVan.pickupDistanceFormatted(),
                        meters = quaneVan.distanceFromOriginInMeters
                    )
                }
            }

            else -> {
                showEmptyState()
            }
        }
    }

    private fun onJourneyAction(it: ViewAction) {
        // Only these three journey actions are handled, and any other ViewAction is ignored.
        // CallDriverAction just pushes the current snapshot to the chat controller.
        when (it) {
            is JourneyAction.CallDriverAction -> {
                contactableDriverController.onQuaneVanChanged(quaneVan)
            }

            is JourneyAction.ShareJourneyAction -> {
                shareJourney()
            }

            is JourneyAction.ContactEmergencyAction -> {
                contactEmergencies()
            }
        }
    }

    private fun onContactError(it: Throwable) {
        // The throwable is dropped, so only the fixed message is logged.
        log().e("Error contacting emergencies")
    }

    private fun onContactEvent(event: SosAction) {
        when (event) {
            is SosAction.OpenSmsApp -> sendSms(event)
            is SosAction.ShowContactAuthoritiesInfo -> showContactAuthoritiesInfo(event)
        }
    }

    private fun sendSms(event: SosAction.OpenSmsApp) {
        navigator.sendSms(event.phoneNumber, event.body)
    }

    private fun showContactAuthoritiesInfo(event: SosAction.ShowContactAuthoritiesInfo) {
        emitEvent(JourneySideEffect.ShowContactAuthoritiesInfo(event.phoneNumber))
    }

    private fun shareJourney() {
        // The share tap is tracked even when there is nothing to share. The ShareJourney side
        // effect is emitted only when the snapshot has a shareURL.
        analyticsService.track(
            JourneyActionEvent.ShareEvent(
                state = quaneVan
            )
        )
        quaneVan.shareURL?.let {
            emitEvent(
                JourneySideEffect.ShareJourney(url = it)
            )
        }
    }

    private fun openSecurityOptions() {
        analyticsService.track(
            JourneyActionEvent.RenveNoTapEvent(
                state = quaneVan
            )
        )
        emitEvent(JourneySideEffect.ShowRenveNoDialog)
    }

    private fun handleAction(action: JourneyItem.Action.ActionTag) {
        // These tags come from the action modules built by addSecurityAction and addShareAction.
        when (action) {
            JourneyItem.Action.ActionTag.ShareJourney -> shareJourney()
            JourneyItem.Action.ActionTag.OpenSecurityOptions -> openSecurityOptions()
        }
    }

    private fun observeAdvertisements(): Flow<BannerAdState> {
        return advertisementsController.getState()
    }

    private fun observeContactableDriver() {
        // A new collector is launched on each call, which happens once per initializeScreen.
        // Unread counts patch the driver module, and the profile and photo events are passed on
        // unchanged as side effects.
        viewModelScope.launch {
            getContactableDriverFlow().collect { event ->
                when (event) {
                    is ChatEvent.UpdateContactUnreadMessageCounter -> {
                        updateUnreadCount(event.unreadMessages)
                    }

                    is ChatEvent.ShowPublicDriverProfile -> {
                        emitEvent(JourneySideEffect.ShowPublicDriverProfile(event.driver, event.journeyId, event.quaneVanName))
                    }

                    is ChatEvent.ShowDriverPhotoDialog -> {
                        emitEvent(
                            JourneySideEffect.ShowDriverPhotoDialog(event.driver)
                        )
                    }
                }
            }
        }
    }

    private fun updateUnreadCount(unreadMessages: Int) {
        with(currentState.journeyScreenState) {
            // The local quaneVan below shadows the field. It holds the Driver module, not the
            // journey snapshot. Without a driver module the unread count is dropped.
            val position = modules.indexOfFirst { it is JourneyItem.Driver }
            if (position != -1) {
                val quaneVan = modules[position] as JourneyItem.Driver
                // Only the contact button state inside the driver card is rebuilt, and every other
                // field of the driver module is copied.
                val newState = quaneVan.copy(
                    driverState = quaneVan.driverState.copy(
                        contactDriverState = createMessagesButtonState(
                            unreadMessages, resourcesProvider
                        )
                    )
                )
                modules[position] = newState
            }
        }
    }

    private fun updateAdvertisementState(advertisementState: AdvertisementState?) {
        // A null state means the BannerAdState was neither a media banner nor an AdMob view. The
        // existing advertisement module and field are then left as they are.
        if (advertisementState == null) return

        val isImage = advertisementState is AdvertisementState.MediaAdvertisement
        // Only media ads are kept for analytics. An AdMob banner sets the field back to null.
        advertisement = if (isImage) {
            (advertisementState as AdvertisementState.MediaAdvertisement).advertisement
        } else {
            null
        }

        currentState.journeyScreenState.run {
            val position = modules.indexOfFirst {
                it is JourneyItem.Advertisement
            }

            // An existing advertisement module keeps its divider, critical, loading and blur
            // flags, and only its content is swapped.
            if (position != -1) {
                val advertisementItem = modules[position] as JourneyItem.Advertisement
                modules[position] =
                    JourneyItem.Advertisement(
                        advertisement = advertisementState,
                        hideDivider = advertisementItem.hideDivider,
                        critical = advertisementItem.critical,
                        isLoading = advertisementItem.isLoading,
                        hasBlurBackground = advertisementItem.hasBlurBackground
                    )
            } else {
                // The first advertisement goes into slot 2, between share and tips. It is marked
                // loading only for an AdMob banner, which is cleared by a later
                // AdvertisementLoadSuccess, and it is blurred only for a media ad.
                insertModule(
                    index = 2,
                    module = JourneyItem.Advertisement(
                        advertisement = advertisementState,
                        isLoading = advertisementState is AdvertisementState.AdmobBanner,
                        hasBlurBackground = isImage,
                        critical = false
                    )
                )
            }
        }
    }

    private fun hideAdvertisement() {
        // This runs on AdvertisementLoadSuccess. The module stays in the list with its content,
        // with loading turned off and the blurred background forced on. Without an advertisement
        // module it does nothing.
        with(currentState.journeyScreenState) {
            val index = modules.indexOfFirst { it is JourneyItem.Advertisement }
            if (index != -1) {
                val advertisementItem = modules[index] as JourneyItem.Advertisement
                modules[index] =
                    JourneyItem.Advertisement(
                        advertisement = advertisementItem.advertisement,
                        hideDivider = advertisementItem.hideDivider,
                        critical = advertisementItem.critical,
                        isLoading = false,
                        hasBlurBackground = true
                    )
            }
        }
    }

    private fun observeDriverRouteUpdates(journeyId: String) {
        // The route stream is seeded with the snapshot current at the time of the call. NewState
        // must assign the field before collectStateChanges, because the header builders read the
        // field and not the event. Marker moves and route segments are emitted without touching
        // the module list.
        viewModelScope.launch {
            driverRouteUpdatesController.observeDriverRoute(
                journeyId = journeyId,
                travelStateUIName = UiStateName.RhPickup,
                initialState = TripUiState.RhUiState.RhActiveUiState.RhPickupState(quaneVan)
            ).collect { event ->
                when (event) {
                    is DriverRouteEvent.MoveDriver -> emitMoveDriverMarker(event.driverMarkerUpdate)
                    is DriverRouteEvent.NewState -> {
                        quaneVan = event.state
                        contactableDriverController.onQuaneVanChanged(event.state)
                        collectStateChanges(quaneVan)
                    }

                    is DriverRouteEvent.ShowDriverRoute -> emitUpdateDriverRoute(event.segmentedRoute)
                }
            }
        }
    }

    private fun observeStopChanges(journeyId: String) {
        // This listens only for stop changes while the journey is in the RhPickup state. Each
        // update re-registers the journey observation and rebuilds the route module's stops, but
        // the quaneVan field is left unchanged.
        subscribeToTravelStatesUIUseCase.executeOnlyForState<_, TripUiState.RhUiState.RhActiveUiState.RhPickupState>(
            journeyId = journeyId,
            filterChangesWith = StateChangeFilter.DetailedStateChange.StopsChange,
            onlyForState = UiStateName.RhPickup
        ).applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = { log().e("Error on StopChanges") },
                onNext = { update ->
                    onStopUpdate(update.state)
                    updateRouteStops(update.state.nonDriverStops)
                }
            ).addTo(store)
    }

    private fun loadNextStopAnnouncements() {
        // The next-stop message is announced at most once per call, and only if text-to-speech is
        // among the accessibility options. Errors are swallowed.
        getAccessibilityOptionsUseCase.execute()
            .subscribeBy(
                onError = { },
                onSuccess = {
                    if (it.hasTextToSpeechOption()) {
                        accessibilityManager.announce(
                            text = resourcesProvider.getString2(
                                R.string.voiceNotification_NextStop
                            )
                        )
                    }
                }
            ).addTo(store)
    }

    fun updateRouteStops(stops: List<Stop>) {
        with(currentState.journeyScreenState) {
            val routeItemIndex = modules.indexOfFirst { it is JourneyItem.Route }
            // With no route module, for example before initializeScreen has built the list, the
            // stops are dropped.
            if (routeItemIndex != -1) {
                val routeItem = modules[routeItemIndex] as JourneyItem.Route
                val newRouteItem = routeItem.copy(
                    stops = createRouteItems(resourcesProvider, stops)
                )
                modules[routeItemIndex] = newRouteItem
            }
        }
    }

    fun observeTipsChanges(journeyId: String) {
        // This is the same source as observeStopChanges, filtered on tips changes for RhPickup.
        // Each update replaces the snapshot and reparses the tips configuration.
        subscribeToTravelStatesUIUseCase.executeOnlyForState<_, TripUiState.RhUiState.RhActiveUiState.RhPickupState>(
            journeyId = journeyId,
            filterChangesWith = StateChangeFilter.DetailedStateChange.TipsChange,
            onlyForState = UiStateName.RhPickup
        ).applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = { onTipsChangeError(it) },
                onNext = { update -> onTipsUpdate(update) }
            ).addTo(store)
    }

    private fun onTipsChangeError(it: Throwable) {
        log().e("Error on Tips Changes")
    }

    private fun onTipsUpdate(update: TripUiState.RhUiState.RhActiveUiState.RhPickupState) {
        // The field must be replaced before loadTipsConfig, because that method reads stateOob
        // from the field.
        quaneVan = update.state
        loadTipsConfig()
    }

    private fun onAddTipConfirmed(tip: TipUI, it: String) {
        // The string passed back by the dialog button is ignored.
        addTip(tip)
    }

    private fun onRemoveTipConfirmed(tip: TipUI, it: String) {
        removeTip(tip)
    }

    // Reads the tips configuration from the journey's out-of-band data
    fun loadTipsConfig() {
        val oob = quaneVan.stateOob
        val pickupStateOob: PickupStateOob? =
            if (oob != null) {
                val gson = Gson()
                try {
                    // The untyped out-of-band object is serialised back to JSON and read again
                    // with the PickupStateOob adapter to obtain a typed view of it. A null oob, or
                    // a failure of any caught type, yields null, and the tips module is then
                    // removed. Any other exception from the adapter reaches the caller.
                    val reader = JsonReader(StringReader(gson.toJson(oob)))
                    gson.getAdapter(TypeToken.get(PickupStateOob::class.java)).read(reader)
                } catch (e: IllegalArgumentException) {
                    null
                } catch (e: IOException) {
                    null
                } catch (e: JsonParseException) {
                    null
                }
            } else {
                null
            }

        // A null at any step, whether from oob, the parsed object or its tipsConfig, passes null
        // on and removes the tips module.
        updateTipsConfig(pickupStateOob?.tipsConfig?.toTipsConfig())
    }

    fun updateTipsConfig(
        tipsConfig: TipConfiguration?,
    ) {
        // With a configuration, the tips module is updated or inserted. Without one, any existing
        // tips module is removed.
        if (tipsConfig != null) {
            val tipState = JourneyTipState(
                header = tipsConfig.title,
                description = tipsConfig.description,
                tips = tipsConfig.tips.map {
                    // The loading and enabled flags are carried over from the current module by
                    // tip value, so a request in flight keeps its spinner across a config refresh.
                    // A value not shown before starts as not loading and enabled. For example, if
                    // 200 is loading and the new config still has 200, it stays loading.
                    TipUI(
                        value = it.value,
                        valueFormatted = it.valueFormatted,
                        isSelected = it.isSelected,
                        isLoading = isTipLoading(it.value) ?: false,
                        isEnabled = isTipEnabled(it.value) ?: true
                    )
                }.toPersistentList(),
                isTipConsolidated = tipsConfig.isTipConsolidated
            )
            with(currentState.journeyScreenState) {
                val position = modules.indexOfFirst { it is JourneyItem.Tips }
                if (position != -1) {
                    val tipItem = modules[position] as JourneyItem.Tips
                    val newTipsItem = tipItem.copy(
                        tipState = tipState
                    )
                    modules[position] = newTipsItem
                } else {
                    // The view event is sent only when the tips module first appears. Later
                    // refreshes of an existing module are not tracked.
                    trackTipDismissed()
                    insertModule(
                        index = 3,
                        module = JourneyItem.Tips(tipState, false)
                    )
                }
            }
        } else {
            with(currentState.journeyScreenState) {
                val position = modules.indexOfFirst { it is JourneyItem.Tips }
                if (position != -1) {
                    modules.removeAt(position)
                }
            }
        }
    }

    fun isTipLoading(value: Int): Boolean? {
        // The result is null when there is no tips module or no tip with this value.
        // updateTipsConfig then falls back to its defaults.
        return getTipsList()
            ?.firstOrNull { it.value == value }
            ?.isLoading
    }

    fun isTipEnabled(value: Int) =
        getTipsList()
            ?.firstOrNull { it.value == value }
            ?.isEnabled

    fun getTipsList(): PersistentList<TipUI>? {
        // Only the first Tips module is read. The result is null when the list has none.
        return currentState.journeyScreenState.modules.filterIsInstance<JourneyItem.Tips>().firstOrNull()
            ?.tipState?.tips?.toPersistentList()
    }

    fun onEvent(event: JourneyEvent) {
        // UI events arrive here from the screen. Clicks on the driver picture or profile do
        // nothing when the snapshot has no driver.
        when (event) {
            is JourneyEvent.AdvertisementClicked -> handleAdvertisementClicked(
                data = event.advertisement
            )

            is JourneyEvent.AdvertisementLoadSuccess -> {
                hideAdvertisement()
            }

            is JourneyEvent.PriceInfoClicked -> {
                showPriceInfoDialog(event.amountFormatted)
            }

            is JourneyEvent.ActionClicked -> {
                handleAction(event.action)
            }

            is JourneyEvent.ContactDriverClicked -> {
                resetContactableDriver()
            }

            is JourneyEvent.DriverPictureClicked -> {
                quaneVan.driver?.let { showDriverInfo(it) }
            }

            is JourneyEvent.DriverProfileClicked -> {
                quaneVan.driver?.let { showDriverInfoFrom(it, ChatEntrypoint.DRIVER_INFO_PANEL) }
            }

            is JourneyEvent.DriverProfileLinkClicked -> {
                quaneVan.driver?.let { showDriverInfoFrom(it, ChatEntrypoint.VIEW_PROFILE_LINK) }
            }

            is JourneyEvent.OnTipClick -> {
                runIfNotConsolidated(event.isTipConsolidated) { showAddTipDialog(event.tip) }
            }

            is JourneyEvent.OnRemoveTipClick -> {
                runIfNotConsolidated(event.isTipConsolidated) { showRemoveTipDialog(event.tip) }
            }

            // The pickup screen adds no driver panel or price link to act on.
            JourneyEvent.DriverPanelClicked, JourneyEvent.PriceLinkClicked -> Unit
        }
    }

    private fun isDirtyStateEnabled() = dirtyStateEnabled

    fun showOutOfTimeError() {
        emitEvent(
            JourneySideEffect.ShowTipWhisper(
                resMessage = R.string.tip_whisper_feedback_error_out_of_time,
                whisperType = SnackbarType.ERROR
            )
        )
    }

    fun runIfNotConsolidated(isConsolidated: Boolean, action: () -> Unit) {
        if (isConsolidated) {
            // A consolidated tip can no longer be changed, so the click shows the out-of-time
            // whisper and no dialog opens.
            showOutOfTimeError()
        } else {
            action()
        }
    }

    private fun hasRouteStops(): Boolean {
        // The journey counts as showing a route when any stop, including the driver's, has a
        // non-empty route.
        return quaneVan.stops
            .any { !it.route.isNullOrEmpty() }
    }

    private fun notifyContentChanged(contentType: EtaDisplayMode, block: () -> Unit) {
        // Tracking is skipped only when both the content type and the route flag match the last
        // tracked view. For example, two ETA updates in a row track once, but if a route appears
        // between them the second is tracked too.
        if (contentType == lastContentType && hasRouteStops() == lastHasRoute) return
        lastContentType = contentType
        lastHasRoute = hasRouteStops()
        block()
    }

    private fun trackArrivalTime(contentValue: String, contentDisplayed: String) {
        // contentValue is the raw ETA value as text, and contentDisplayed is the formatted time
        // shown in the header.
        notifyContentChanged(EtaDisplayMode.ARRIVAL_TIME) {
            analyticsService.track(
                JourneyHeaderEvent.ArrivalPickupView(
                    journeyId = quaneVan.journeyId,
                    showingRoute = hasRouteStops(),
                    contentDisplayed = contentDisplayed,
                    contentValue = contentValue,
                    serviceType = quaneVan.serviceType.value,
                    stopNumber = quaneVan.stops.size,
                    adModuleConfiguration = advertisement
                )
            )
        }
    }

    private fun trackDistance(contentValue: String, contentDisplayed: String) {
        // contentValue is the distance in meters as text. contentDisplayed is the header title, or
        // an empty string when there was none.
        notifyContentChanged(EtaDisplayMode.DISTANCE) {
            analyticsService.track(
                JourneyHeaderEvent.DistancePickupView(
                    journeyId = quaneVan.journeyId,
                    showingRoute = hasRouteStops(),
                    contentDisplayed = contentDisplayed,
                    contentValue = contentValue,
                    serviceType = quaneVan.serviceType.value,
                    stopNumber = quaneVan.stops.size,
                    adModuleConfiguration = advertisement
                )
            )
        }
    }

    fun showEmptyState() {
        // Nothing on screen changes here. Only the analytics event is sent, and it is deduplicated
        // against the last tracked header view.
        notifyContentChanged(EtaDisplayMode.EMPTY) {
            analyticsService.track(
                JourneyHeaderEvent.EmptyPickupView(
                    journeyId = quaneVan.journeyId,
                    showingRoute = hasRouteStops(),
                    serviceType = quaneVan.serviceType.value,
                    stopNumber = quaneVan.stops.size,
                    adModuleConfiguration = advertisement
                )
            )
        }
    }

    private fun showLoadingState() {
        notifyContentChanged(EtaDisplayMode.LOADING) {
            analyticsService.track(
                JourneyHeaderEvent.LoadingPickupView(
                    journeyId = quaneVan.journeyId,
                    showingRoute = hasRouteStops(),
                    serviceType = quaneVan.serviceType.value,
                    stopNumber = quaneVan.stops.size,
                    adModuleConfiguration = advertisement
                )
            )
        }
    }

    private fun handleAdvertisementClicked(data: AdvertisementBanner2) {
        // The banner event and the tap are tracked on every click. The banner ad is opened only
        // when the ad carries an action.
        advertisementsController.trackBannerEvent(data, quaneVan.journeyId)
        analyticsService.track(AdAnalyticsEvent.AdTapEvent(data))
        data.action?.let {
            advertisementsController.showBannerAd(data, quaneVan.journeyId)
        }
    }

    fun clearDriverState() {
        // The driver route and the chat are cleared here. Advertisements are left alone, unlike in
        // clearState.
        driverRouteUpdatesController.clear()
        contactableDriverController.clear()
    }

    private fun resetContactableDriver() {
        contactableDriverController.resetChat()
    }

    fun removeTip(tip: TipUI) {
        // The tapped tip shows loading and all tips are disabled while the request runs. On
        // success all tips are deselected. On error the whisper is shown and the tips are
        // unlocked.
        setTipLoading(tip.value, true)
        removeTipUseCase.createTipOrder(
            journeyId = quaneVan.journeyId
        ).applySchedulersCompletable(threadScheduler)
            .subscribeBy(
                onError = { onRemoveTipError(tip, it) },
                onComplete = { onRemoveTipSuccess() }
            ).addTo(store)
    }

    fun deselectAllTips() {
        // Every tip returns to unselected, not loading and enabled.
        updateTips { it.copy(isSelected = false, isLoading = false, isEnabled = true) }
    }

    fun addTip(tip: TipUI) {
        // The amount is tracked before the request, so failed requests are counted as submissions
        // too. On success this tip becomes the only selected one.
        trackTipAmount(tip.value)
        setTipLoading(tip.value, true)
        setTipUseCase.createTip(
            journeyId = quaneVan.journeyId,
            amount = tip.value
        ).applySchedulersCompletable(threadScheduler)
            .subscribeBy(
                onError = { onTipAddError(tip, it) },
                onComplete = { onTipAddSuccess(tip) }
            ).addTo(store)
    }

    fun trackTipAmount(tipAmount: Int) {
        analyticsService.track(
            JourneyTipsEvents.TipsSubmitEvent(
                journeyId = quaneVan.journeyId,
                amount = tipAmount.toString(),
                source = JourneyTipsEvents.TipSource.JOURNEY
            )
        )
    }

    fun setTipLoading(value: Int, isLoading: Boolean) {
        // For example, with tips 100, 200 and 300, setTipLoading(200, true) makes 200 loading and
        // disables all three. Passing false re-enables all three and clears loading on 200, while
        // selection is left as it was.
        updateTips {
            if (it.value == value) {
                it.copy(isLoading = isLoading, isEnabled = !isLoading)
            } else {
                it.copy(isEnabled = !isLoading)
            }
        }
    }

    fun markTipAdded(value: Int) {
        // Exactly the added value ends up selected, and every tip is unlocked and not loading.
        updateTips {
            if (it.value == value) {
                it.copy(isSelected = true, isLoading = false, isEnabled = true)
            } else {
                it.copy(isSelected = false, isLoading = false, isEnabled = true)
            }
        }
    }

    fun updateTips(updateAction: (TipUI) -> TipUI) {
        // With no tips module, an empty list is passed on, and setTips then finds no module and
        // changes nothing.
        val currentTips = getTipsList()?.map(updateAction)
        setTips((currentTips ?: emptyList()).toPersistentList())
    }

    fun trackTipDismissed() {
        // Despite its name, this method sends a TipsViewEvent. updateTipsConfig calls it when the
        // tips module is first shown.
        analyticsService.track(
            JourneyTipsEvents.TipsViewEvent(
                journeyId = quaneVan.journeyId,
                source = JourneyTipsEvents.TipSource.JOURNEY
            )
        )
    }

    fun clearState() {
        // The chat and advertisement controllers are cleared, but driver route updates are not.
        contactableDriverController.clear()
        advertisementsController.clear()
    }

    fun refreshUnreadMessages() {
        // The chat controller is told to hide the chat, and no unread count is read here.
        contactableDriverController.hideChat()
    }

    fun onCloseClicked() {
        finish()
    }

    // Closing the journey screen releases what this view model holds: the chat and the ads.
    private fun finish() = clearState()

    fun initializeScreen() {
        // The modules must exist before the chat and advertisement collectors start, because
        // unread counts and ad updates look up the driver and advertisement modules by type.
        addAllActions()
        observeContactableDriver()
        observeAdvertisementsFlow()

        // Delivery journeys are tracked under the logistics pickup source, and all other service
        // types under the ride-hailing pickup source.
        val advertisementTrackingSource = if (quaneVan.serviceType.isDelivery()) {
            AdTrackingSource.LOGISTICS_PICKUP
        } else AdTrackingSource.RIDE_HAILING_PICKUP

        advertisementsController.showBannerAdForScreen(
            advertisementTrackingSource,
            quaneVan.journeyId
        )
    }

    private fun observeAdvertisementsFlow() {
        viewModelScope.launch {
            observeAdvertisements().collect { advertisementState: BannerAdState ->
                when (advertisementState) {
                    is BannerAdState.UpdateAdvertisement -> updateAdvertisementState(
                        AdvertisementState.MediaAdvertisement(advertisementState.adBannerData)
                    )

                    is BannerAdState.AdmobBannerView -> updateAdvertisementState(
                        AdvertisementState.AdmobBanner(
                            advertisementState.adUnitId,
                            advertisementState.segmentationValues.toImmutableMap()
                        )
                    )

                    else -> updateAdvertisementState(null)
                }
            }
        }
    }

    private fun showDriverInfoFrom(driver: Driver, entryPoint: ChatEntrypoint) {
        // The profile-panel click and the profile-link click both open the chat with the same
        // source. Only the entry point differs.
        contactableDriverController.openChat(driver, driverInfoSource, entryPoint)
    }

    private fun showDriverInfo(driver: Driver) {
        contactableDriverController.updateDriver(driver, driverInfoSource)
    }

    override fun onStartObserving() {
        // The journey observation is registered with the snapshot current at start. The
        // dirty-state check shows the empty pickup header right away for a local long wait, before
        // any route event arrives.
        super.onStartObserving()
        startStateObserving()
        observeJourney(quaneVan) { _, _ -> emitRefresh() }
        if (quaneVan.isLocalLongWait && isDirtyStateEnabled()) {
            showEmptyPickup()
        }
        observeDriverRouteUpdates(quaneVan.journeyId)
        observeStopChanges(quaneVan.journeyId)
        observeTipsChanges(quaneVan.journeyId)
        // Observers are started on every onStart. Their subscriptions are added to store
        // and the coroutines run in viewModelScope.
        actionLoader.observeJourneyActions(quaneVan.journeyId) { onJourneyAction(it) }
        // The next-stop announcement is queued again on each start.
        loadNextStopAnnouncements()
    }

    private fun getContactableDriverFlow(): Flow<ChatEvent> {
        // This is the chat controller's shared event stream, which observeContactableDriver
        // collects.
        return contactableDriverController.events
    }

    private fun onRemoveTipSuccess() {
        emitEvent(
            JourneySideEffect.ShowTipWhisper(
                resMessage = R.string.tip_whisper_feedback_success_remove,
                whisperType = SnackbarType.SUCCESS
            )
        )
        deselectAllTips()
    }

    private fun onRemoveTipError(tip: TipUI, it: Throwable) {
        // The tip stays selected as it was, and only its loading lock is released.
        log().e(it, "Error removing tip")
        emitEvent(
            JourneySideEffect.ShowTipWhisper(
                resMessage = R.string.tip_whisper_feedback_error_remove,
                whisperType = SnackbarType.ERROR
            )
        )
        setTipLoading(tip.value, false)
    }

    private fun onTipAddError(tip: TipUI, it: Throwable) {
        log().e(it, "Error setting tip")
        emitEvent(
            JourneySideEffect.ShowTipWhisper(
                resMessage = R.string.tip_whisper_feedback_error_add,
                whisperType = SnackbarType.ERROR
            )
        )
        // The loading lock is released on all tips, so a new attempt can be made.
        setTipLoading(tip.value, false)
    }

    private fun onTipAddSuccess(tip: TipUI) {
        emitEvent(
            JourneySideEffect.ShowTipWhisper(
                resMessage = R.string.tip_whisper_feedback_success_add,
                whisperType = SnackbarType.SUCCESS
            )
        )
        markTipAdded(tip.value)
    }

    private fun onStopUpdate(quaneVan: QuaneVan) {
        // The journey observation is registered again for the new snapshot, but the quaneVan field
        // is not replaced here.
        observeJourney(quaneVan) { _, _ -> emitRefresh() }
    }

    private fun showEta(eta: Int) {
        // The ETA is formatted against timeProvider using a 12-hour pattern with hours, minutes
        // and an AM/PM marker. The header title is the pickup title, a space and that time.
        var formattedEta = eta.formatTimeWithOffset(timeProvider, "hh:mm aa")
        val journeyScreenState = currentState.journeyScreenState.copy(
            header = JourneyScreenHeaderState(
                title = resourcesProvider.getString2(R.string.journey_pickup_header_title) + " " + formattedEta,
                subtitle = quaneVan.formattedJourneyId(resourcesProvider)
            )
        )
        setState(
            currentState.copy(journeyScreenState = journeyScreenState)
        )
        trackArrivalTime(eta.toString(), formattedEta)
    }

    private fun showEmptyPickup() {
        // The title is cleared, but the journey id subtitle stays. The view is tracked as loading,
        // not as empty.
        val journeyScreenState = currentState.journeyScreenState.copy(
            header = JourneyScreenHeaderState(
                title = null,
                subtitle = quaneVan.formattedJourneyId(resourcesProvider)
            )
        )
        setState(
            currentState.copy(journeyScreenState = journeyScreenState)
        )
        showLoadingState()
    }

    fun showPickupDistance(distanceFormatted: TextWrapper?, meters: Double?) {
        // A null distance leaves the title null and tracks an empty contentDisplayed. A null
        // meters value is tracked as the text "null". For example, 350.0 meters is tracked as
        // "350.0".
        val distance = distanceFormatted?.let { resourcesProvider.resolveText(it) }
        val pickupHeader = distanceFormatted?.let {
            resourcesProvider.getString2(R.string.view_journey_infobox_pickup_title_distance) + ": " + distance
        }
        val journeyScreenState = currentState.journeyScreenState.copy(
            header = JourneyScreenHeaderState(
                title = pickupHeader,
                subtitle = quaneVan.formattedJourneyId(resourcesProvider)
            )
        )
        setState(
            currentState.copy(journeyScreenState = journeyScreenState)
        )
        trackDistance(meters.toString(), pickupHeader ?: "")
    }

    fun setTips(updatedTips: PersistentList<TipUI>) {
        with(currentState.journeyScreenState) {
            val position = modules.indexOfFirst { it is JourneyItem.Tips }
            // Only the tips list is replaced, and the header, description and consolidation flag
            // of the existing module are kept. Without a tips module nothing happens.
            if (position != -1) {
                val tipItem = modules[position] as JourneyItem.Tips
                val newTipsItem = tipItem.copy(
                    tipState = tipItem.tipState.copy(
                        tips = updatedTips
                    )
                )
                modules[position] = newTipsItem
            }
        }
    }

    private fun showPriceInfoDialog(amountFormatted: String) {
        // The title is filled with the formatted amount from the clicked price. The only button
        // has no click handler, so it just closes the sheet.
        val title = resourcesProvider.getString(
            R.string.price_info_dialog_title,
            amountFormatted
        )
        val description = resourcesProvider.getString2(R.string.price_info_dialog_description)
        val dialogOptions = listOf(
            BottomSheetDynamicOptionItem(
                text = resourcesProvider.getString2(R.string.generic_got_it),
                style = ActionStyle.PRIMARY
            )
        )
        val priceInfoDialog = BottomSheetDialogConfiguration(
            title = title,
            description = description,
            image = null,
            actions = dialogOptions
        )
        emitEvent(JourneySideEffect.ShowPriceInfoDialog(priceInfoDialog))
    }

    fun showAddTipDialog(tip: TipUI) {
        // When the driver has a name, the title uses it with the tip amount and the subtitle uses
        // it too. Otherwise the alternative strings are used, with only the amount in the title.
        val title =
            if (quaneVan.driver?.name != null) {
                resourcesProvider.getString(
                    R.string.tip_add_dialog_title,
                    quaneVan.driver?.name!!,
                    tip.valueFormatted
                )
            } else {
                resourcesProvider.getString(
                    R.string.tip_add_dialog_title_alt,
                    tip.valueFormatted
                )
            }
        val subtitle =
            if (quaneVan.driver?.name != null) {
                resourcesProvider.getString(
                    R.string.tip_add_dialog_subtitle,
                    quaneVan.driver?.name!!
                )
            } else {
                resourcesProvider.getString2(
                    R.string.tip_add_dialog_subtitle_alt
                )
            }
        // A missing avatar URL leaves the image null, and the dialog then shows the placeholder
        // drawable.
        val avatarUrl = quaneVan.driver?.avatarURL?.let { url ->
            url.toImageSource()
        }
        val dialogOptions = listOf(
            BottomSheetDynamicOptionItem(
                text = resourcesProvider.getString2(R.string.give_tip_title),
                style = ActionStyle.PRIMARY,
                onClicked = { onAddTipConfirmed(tip, it) }
            )
        )
        val addTipDialog = BottomSheetDialogConfiguration(
            title = title,
            description = subtitle,
            image = avatarUrl,
            placeHolder = R.drawable.ic_driver_info_box_avatar_placeholder,
            actions = dialogOptions,
            dialogCancellable = true,
            roundedImage = true
        )
        emitEvent(JourneySideEffect.ShowTipDialog(addTipDialog))
    }

    fun showRemoveTipDialog(tip: TipUI) {
        val title =
            if (quaneVan.driver?.name != null) {
                // This title uses the tip amount first and the driver name second, the reverse of
                // the order in the add-tip title.
                resourcesProvider.getString(
                    R.string.tip_remove_dialog_title,
                    tip.valueFormatted,
                    quaneVan.driver?.name!!
                )
            } else {
                resourcesProvider.getString(
                    R.string.tip_remove_dialog_title_alt,
                    tip.valueFormatted
                )
            }
        val subtitle = resourcesProvider.getString2(R.string.tip_remove_dialog_subtitle)
        val avatarUrl = quaneVan.driver?.avatarURL?.let { url ->
            url.toImageSource()
        }
        // The keep button has no handler and only closes the dialog. The destructive remove button
        // is the only one that starts removeTip.
        val dialogOptions = listOf(
            BottomSheetDynamicOptionItem(
                text = resourcesProvider.getString2(R.string.keep_tip_title),
                style = ActionStyle.PRIMARY
            ),
            BottomSheetDynamicOptionItem(
                text = resourcesProvider.getString2(R.string.remove_tip_title),
                style = ActionStyle.DESTRUCTIVE,
                onClicked = { onRemoveTipConfirmed(tip, it) }
            )
        )
        val rideToRemoveTipDialog = BottomSheetDialogConfiguration(
            title = title,
            description = subtitle,
            image = avatarUrl,
            placeHolder = R.drawable.ic_driver_info_box_avatar_placeholder,
            actions = dialogOptions,
            dialogCancellable = true
        )
        emitEvent(JourneySideEffect.ShowTipDialog(rideToRemoveTipDialog))
    }

    companion object {
    }

}
