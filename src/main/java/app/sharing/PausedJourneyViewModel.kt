/*
 * Drives the paused journey screen from one journey state object. Each screen event becomes either
 * a JourneyEffect for the screen or a call on the chat, banner, SOS or SMS helpers.
 * onScreenStarted must run first, because it rebuilds the state with the security and share
 * actions and starts collecting chat events. Share and security taps both record an analytics
 * event before they act. Every driver action does nothing while the journey has no driver.
 */
package app.sharing

import ads.banner.BannerAdController
import analytics2.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.analytics.journey.JourneyAnalyticsEvent
import app.analytics.journey.JourneyEvent as JourneyActionEvent
import app.applink2.ViewStateRetriever
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.chat.ChatEntrypoint
import app.chat.ChatEvent
import app.chat.ChatPresenter
import app.disposal.addTo
import app.journey.effect.JourneyEffect
import app.journey.effect.PausedState
import app.messaging.SmsSender
import app.quanevan.QuaneVan
import app.alvalin.UiStateName
import app.state.recovery.StateRecovery
import app.strings.StringProvider
import app.util.TimerFactory
import com.cydaza.rider.R
import io.reactivex.rxkotlin.subscribeBy
import journey2.JourneyEvent
import journey2.JourneyItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mapstate.BaseStateViewModel
import sos.SosAction
import sos.SosActionProvider

/**
 * The paused journey screen: its share and security actions, the contactable driver and the SOS
 * actions of the journey. Arguments come in the order ViewModelModule passes them.
 */
class PausedJourneyViewModel(
    stateWrapper: StateRecovery,
    private val actionLoader: ViewStateRetriever,
    private val analyticsService: AnalyticsTracker,
    private val timeMachine: TimerFactory,
    private val resourcesProvider: StringProvider,
    private val contactableDriverController: ChatPresenter,
    private val advertisementsController: BannerAdController,
    private val contactEmergencyController: SosActionProvider,
    private val navigator: SmsSender,
) : BaseStateViewModel<PausedState, JourneyEffect>(PausedState()) {

    /**
     * Read once at construction. Every handler below takes the driver, journeyId and shareURL from
     * this object at the moment it runs.
     */
    private val quaneVan: QuaneVan = stateWrapper.getOrCreateState(UiStateName.RhPaused)

    /**
     * Passed as the source argument of every openChat call made on this screen.
     */
    private val driverInfoSource: JourneyAnalyticsEvent.QuaneVan = JourneyAnalyticsEvent.QuaneVan.Paused

    /**
     * Kept so that a later onScreenStarted can cancel the running collection before it launches a
     * new one.
     */
    private var chatEventsJob: Job? = null

    fun onScreenStarted() {
        setState(PausedState())
        // Inserting at 0 and then at 1 puts security first and share second: modules [X] become
        // [Security, X], then [Security, Share, X].
        addAction(0, R.string.journey_action_security, JourneyItem.Action.ActionTag.OpenSecurityOptions)
        addAction(1, R.string.journey_action_share, JourneyItem.Action.ActionTag.ShareJourney)
        // Without this cancel, a second start would leave two collectors running, and each chat
        // event would emit its effect twice.
        chatEventsJob?.cancel()
        chatEventsJob = viewModelScope.launch {
            contactableDriverController.events.collect { onChatEvent(it) }
        }
    }

    fun onScreenStopped() {
        contactableDriverController.clear()
        advertisementsController.clear()
    }

    fun refreshContactableDriver() {
        contactableDriverController.initializeChat(quaneVan)
    }

    fun clearContactableDriver() {
        contactableDriverController.hideChat()
    }

    fun onJourneyScreenEvent(event: JourneyEvent) {
        when (event) {
            is JourneyEvent.ActionClicked -> when (event.action) {
                JourneyItem.Action.ActionTag.ShareJourney -> shareJourney()
                JourneyItem.Action.ActionTag.OpenSecurityOptions -> contactEmergencies()
            }
            is JourneyEvent.AdvertisementClicked -> advertisementsController.trackBannerEvent(event.advertisement, quaneVan.journeyId)
            is JourneyEvent.PriceInfoClicked -> showPriceInfoDialog(event.amountFormatted)
            // Both taps open the chat with the driver-info-panel entry point; without a driver
            // they do nothing.
            JourneyEvent.ContactDriverClicked, JourneyEvent.DriverPanelClicked ->
                quaneVan.driver?.let { contactableDriverController.openChat(it, driverInfoSource, ChatEntrypoint.DRIVER_INFO_PANEL) }
            JourneyEvent.DriverPictureClicked -> quaneVan.driver?.let { emitEvent(JourneyEffect.ShowDriverPhotoDialog(it)) }
            // Profile taps also open the chat, but under the view-profile-link entry point.
            JourneyEvent.DriverProfileClicked, JourneyEvent.DriverProfileLinkClicked ->
                quaneVan.driver?.let { contactableDriverController.openChat(it, driverInfoSource, ChatEntrypoint.VIEW_PROFILE_LINK) }
            // A paused journey shows no tips, price link or advertisement to hide.
            JourneyEvent.AdvertisementLoadSuccess, JourneyEvent.PriceLinkClicked, is JourneyEvent.OnTipClick,
            is JourneyEvent.OnRemoveTipClick -> Unit
        }
    }

    private fun shareJourney() {
        // The share is tracked even when the journey has no shareURL; in that case no share effect
        // follows.
        analyticsService.track(JourneyActionEvent.ShareEvent(quaneVan))
        quaneVan.shareURL?.let { emitEvent(JourneyEffect.ShareJourney(it)) }
    }

    private fun addAction(position: Int, name: Int, actionTag: JourneyItem.Action.ActionTag) {
        // name is a string resource id, resolved here to its text; the item is built with its
        // third flag set to true.
        currentState.journeyScreenState.modules.add(position, JourneyItem.Action(resourcesProvider.getString2(name), actionTag, true))
    }

    private fun onChatEvent(event: ChatEvent) {
        // Unread counter updates are ignored here; the other two chat events become the matching
        // journey effects.
        when (event) {
            is ChatEvent.UpdateContactUnreadMessageCounter -> Unit
            is ChatEvent.ShowDriverPhotoDialog -> emitEvent(JourneyEffect.ShowDriverPhotoDialog(event.driver))
            is ChatEvent.ShowPublicDriverProfile ->
                emitEvent(JourneyEffect.ShowPublicDriverProfile(event.driver, event.journeyId, event.quaneVanName))
        }
    }

    /**
     * The safety dialog opens first; each SOS action of the journey then opens SMS or shows the
     * authorities' contact info.
     */
    private fun contactEmergencies() {
        // The dialog effect is emitted before subscribing, so it shows even if the SOS stream
        // never emits.
        analyticsService.track(JourneyActionEvent.RenveNoTapEvent(quaneVan))
        emitEvent(JourneyEffect.ShowRenveNoDialog)
        // Each call adds its own subscription to store. The empty onError keeps a failing stream
        // from reaching RxJava's global error handler.
        contactEmergencyController.observeSosAction(quaneVan.journeyId)
            .subscribeBy(
                onNext = {
                    when (it) {
                        is SosAction.OpenSmsApp -> navigator.sendSms(it.phoneNumber, it.body)
                        is SosAction.ShowContactAuthoritiesInfo -> emitEvent(JourneyEffect.ShowContactAuthoritiesInfo(it.phoneNumber))
                    }
                },
                onError = {}
            ).addTo(store)
    }

    private fun showPriceInfoDialog(amountFormatted: String) {
        // The title formats the amount into its string; the sheet has no image and a single
        // primary got-it action.
        val priceInfoDialog = BottomSheetDialogConfiguration(
            title = resourcesProvider.getString(R.string.price_info_dialog_title, amountFormatted),
            description = resourcesProvider.getString2(R.string.price_info_dialog_description),
            image = null,
            actions = listOf(
                BottomSheetDynamicOptionItem(
                    text = resourcesProvider.getString2(R.string.generic_got_it),
                    style = ActionStyle.PRIMARY
                )
            )
        )
        emitEvent(JourneyEffect.ShowPriceInfoDialog(priceInfoDialog))
    }
}
