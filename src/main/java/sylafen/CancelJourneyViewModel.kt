/*
 * Runs the journey cancel flow. A cancel press is tracked, the dialog type is resolved
 * asynchronously, and the matching confirmation sheet is sent out as an event. When a driver is
 * assigned, a bad-practices check is fetched first, and its result becomes the sheet; if the fetch
 * fails, an unknown-price sheet is shown instead. Button taps come back through handleAction,
 * which tracks the tap and then cancels the journey, changes the driver or asks the screen to
 * contact the driver. All UI output leaves as CancelJourneyEvent values emitted from a private
 * coroutine scope, RxJava subscriptions sit in a DisposeBag, and after clear() no further events
 * reach collectors.
 */
package sylafen

import actions.ActionIdentifier
import actions.ActionRequested
import analytics2.AnalyticsTracker
import app.analytics.journey.JourneyAnalyticsEvent
import app.analytics.loyalty.LevelBrush
import app.analytics.state.StateForAnalytics
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.solnomex.CancelDialogWriter
import app.solnomex.ClubBannerState
import app.solnomex.ClubBannerStateProvider2
import app.disposal.DisposeBag
import app.disposal.addTo
import app.disposal.ignore
import app.error.toDialogAction
import app.imageloader.ImageSource
import app.imageloader.asResource
import app.imageloader.asUrl
import app.journey.creation.JourneyCanceler
import app.journey.creation.JourneyCommand
import app.quanevan.QuaneVan
import weldano.WeldaNoSource
import app.strings.StringProvider
import app.ui.compose.highlight
import com.cydaza.rider.R
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging3.loggerOf
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import scheduling.applySchedulersObservable
import scheduling.applySchedulersSingle

/**
 * Every collaborator is injected; the dispatcher only decides where event emissions run, and it
 * defaults to Dispatchers.Default.
 */
internal class CancelJourneyViewModel(
    private val cancelJourneyUseCase: JourneyCanceler,
    private val analyticsService: AnalyticsTracker,
    private val getWeldaNoUseCase: WeldaNoSource,
    private val changeDriverUseCase: JourneyCommand,
    private val getCancelJourneyDialogType: ClubBannerStateProvider2,
    private val setCydazaClubCancelDialogAsShown: CancelDialogWriter,
    private val resourcesProvider: StringProvider,
    private val threadScheduler: SchedulerProvider2,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : CancelJourneyActions {

    /**
     * SupervisorJob keeps one failed emission from cancelling the scope, so later events still
     * launch until clear() cancels the whole scope.
     */
    private val coroutineScope = CoroutineScope(dispatcher + SupervisorJob())
    /**
     * No replay and no buffer: emit suspends until current collectors take the event, and an event
     * emitted while nothing collects is dropped, so the screen must be collecting before
     * onCancelJourneyPressed is called.
     */
    private val mutableEvents = MutableSharedFlow<CancelJourneyEvent>()

    /**
     * Exposed as a read-only Flow so that only this class can emit.
     */
    override val events: Flow<CancelJourneyEvent>
        get() = mutableEvents

    /**
     * Holds the dialog-type, bad-practices and change-driver subscriptions so that clear() can
     * dispose them.
     */
    private val disposables = DisposeBag()

    override fun onCancelJourneyPressed(
        currentState: QuaneVan,
        shouldShowDefault: Boolean,
        isAuction: Boolean,
    ) {
        // Tracked before the dialog type is known, so every press is counted even if resolution
        // fails or the model is cleared.
        trackCancelOpened(currentState)
        // The subscription is kept in disposables, so clear() drops a resolution still in flight.
        // The dialog type comes as an RxJava 3 Single; it is read as an RxJava 2 one through its
        // Reactive Streams publisher.
        io.reactivex.Single.fromPublisher(
            getCancelJourneyDialogType
                .resolveState(currentState, shouldShowDefault, isAuction)
                .toFlowable()
        )
            .applySchedulersSingle(threadScheduler)
            .subscribeBy(
                onError = { error ->
                    onDialogTypeError(currentState, error)
                },
                onSuccess = { dialogType ->
                    showDialogOfType(currentState, dialogType)
                }
            ).addTo(disposables)
    }

    /**
     * Any failure while resolving the type falls back to the default sheet rather than showing
     * nothing.
     */
    private fun onDialogTypeError(currentState: QuaneVan, error: Throwable) {
        loggerOf().warning("Error getting cancel journey dialog type: $error. Will show default dialog")
        showDefaultCancelDialog(currentState)
    }

    private fun showDialogOfType(
        currentState: QuaneVan,
        dialogType: ClubBannerState,
    ) {
        // Example: a club variant with isLongWait = true gets the gold-member copy, while
        // DriverAssigned shows no sheet yet and starts the bad-practices fetch instead.
        when(dialogType) {
            is ClubBannerState.ClubBannerVariant.CydazaClub -> showLongWaitCancelDialog(currentState, dialogType.isLongWait)
            ClubBannerState.ClubBannerVariant.WithAuction -> showAuctionCancelDialog(currentState)
            ClubBannerState.ClubBannerVariant.Default -> showDefaultCancelDialog(currentState)
            ClubBannerState.DriverAssigned -> checkBadPracticesAndCancel(currentState)
        }
    }

    /**
     * Reached directly by id from callers, and also from a destructive tap via handleAction, which
     * has already tracked the tap.
     */
    override fun cancelJourney(journeyId: String) {
        // Progress is switched on before the request, and here only the failure path switches it
        // off.
        emitEvent(CancelJourneyEvent.SetCancelInProgress(true))
        cancelJourneyUseCase.cancelJourney(journeyId)
            .applySchedulersCompletable(threadScheduler)
            .subscribeBy(
                onError = ::onCancelJourneyFailed,
                onComplete = ::onCancelJourneyCompleted
            )
            .ignore()
    }

    override fun clear() {
        // Subscriptions held in the bag are dropped, and later emitEvent calls launch into a
        // cancelled scope whose body never runs.
        disposables.dispose()
        coroutineScope.cancel()
    }

    private fun cancelChangeDriver(journeyId: String) {
        // Emits the same progress and error events as cancelJourney, but here completion also
        // switches progress off.
        emitEvent(CancelJourneyEvent.SetCancelInProgress(true))
        changeDriverUseCase.run(journeyId).subscribeBy(
            onError = ::onChangeDriverFailed,
            onComplete = ::onChangeDriverCompleted
        ).addTo(disposables)
    }

    private fun checkBadPracticesAndCancel(currentState: QuaneVan) {
        // Progress covers the bad-practices fetch; each result, or the error, switches it off
        // again before a sheet is shown.
        emitEvent(CancelJourneyEvent.SetCancelInProgress(true))
        // This is an Observable, so every emitted ActionRequested produces its own action sheet.
        getWeldaNoUseCase.fetchBadPractices(currentState.journeyId)
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = { onBadPracticesFailed(currentState, it) },
                onNext = { onBadPracticesResult(currentState, it) }
            ).addTo(disposables)
    }

    private fun onCancelJourneyFailed(error: Throwable) {
        // Progress goes off first, then the error event follows, each in its own launched
        // coroutine.
        emitEvent(CancelJourneyEvent.SetCancelInProgress(false))
        emitEvent(CancelJourneyEvent.ShowCancelError)
    }

    private fun onCancelJourneyCompleted() {
        loggerOf().debug("The Journey was canceled")
    }

    private fun onChangeDriverFailed(error: Throwable) {
        emitEvent(CancelJourneyEvent.SetCancelInProgress(false))
        emitEvent(CancelJourneyEvent.ShowCancelError)
    }

    private fun onChangeDriverCompleted() {
        emitEvent(CancelJourneyEvent.SetCancelInProgress(false))
    }

    private fun onBadPracticesFailed(currentState: QuaneVan, error: Throwable) {
        emitEvent(CancelJourneyEvent.SetCancelInProgress(false))
        // Without bad-practices data the user still gets a confirm sheet, built from the driver
        // details in the state.
        showUnknownPriceDialog(currentState)
    }

    private fun onBadPracticesResult(currentState: QuaneVan, actionRequested: ActionRequested) {
        emitEvent(CancelJourneyEvent.SetCancelInProgress(false))
        showActionDialog(actionRequested, currentState)
    }

    private fun emitEvent(event: CancelJourneyEvent) {
        // Fire-and-forget: the caller never waits for collectors, and on a cancelled scope the
        // launch does not run.
        coroutineScope.launch { mutableEvents.emit(event) }
    }

    /**
     * Both copy variants highlight the same substring with the gold brush; isLongWait only
     * switches the title and the base description.
     */
    private fun showLongWaitCancelDialog(
        currentState: QuaneVan,
        isLongWait: Boolean
    ) {
        showFullDialog(
            trackId = "app-rider_cancel_check_cancel_no_driver",
            currentState,
            title = if (isLongWait) {
                resourcesProvider.getString(R.string.hire_cancel_gold_member_dialog_title)
            } else {
                resourcesProvider.getString(R.string.hire_cancel_dialog_title)
            },
            description = if (isLongWait) {
                resourcesProvider.getString(R.string.hire_cancel_gold_member_dialog_description_later).highlight(
                resourcesProvider.getString(R.string.hire_cancel_gold_member_dialog_description_highlight),
                highlightedBrush = LevelBrush.Gold.brush
            )
            } else {
                resourcesProvider.getString(R.string.hire_cancel_gold_member_dialog_description).highlight(
                resourcesProvider.getString(R.string.hire_cancel_gold_member_dialog_description_highlight),
                highlightedBrush = LevelBrush.Gold.brush
            )
            },
            imageWrapper = R.drawable.ic_icn_gold_member_short.asResource(),
            primaryButtonText = resourcesProvider.getString(R.string.keep_searching_action),
            destructiveButtonText = resourcesProvider.getString(R.string.hire_cancel_dialog_cancel_button)
        )

        // Records that this sheet was shown for the journey as soon as it is sent, whatever the
        // user later taps; its completion is not observed.
        io.reactivex.Completable.fromPublisher(
            setCydazaClubCancelDialogAsShown.markCancelDialogShown(currentState.journeyId).toFlowable<Unit>()
        )
            .applySchedulersCompletable(threadScheduler)
            .subscribe()
            .ignore()
    }

    private fun showAuctionCancelDialog(currentState: QuaneVan) {
        // Uses the same track id as the default sheet, and primaryActionFirst = false puts the
        // cancel button first in the action list.
        showFullDialog(
            trackId = "app-rider_cancel_check_cancel_no_driver",
            currentState,
            title = resourcesProvider.getString(R.string.hire_cancel_dialog_title),
            description = resourcesProvider.getString(R.string.hire_cancel_auction_dialog_message),
            imageWrapper = R.drawable.ic_icn_journey_auction.asResource(),
            primaryButtonText = resourcesProvider.getString(R.string.hire_cancel_auction_dialog_accept_button),
            destructiveButtonText = resourcesProvider.getString(R.string.hire_cancel_auction_dialog_cancel_button),
            primaryActionFirst = false
        )
    }

    private fun showDefaultCancelDialog(currentState: QuaneVan) {
        // This is the fallback sheet, also used when resolving the dialog type fails.
        showFullDialog(
            trackId = "app-rider_cancel_check_cancel_no_driver",
            currentState,
            title = resourcesProvider.getString(R.string.hire_cancel_dialog_title),
            description = resourcesProvider.getString(R.string.hire_cancel_dialog_subtitle),
            imageWrapper = R.drawable.ic_icn_journey_auction.asResource(),
            primaryButtonText = resourcesProvider.getString(R.string.keep_searching_action),
            destructiveButtonText = resourcesProvider.getString(R.string.hire_cancel_dialog_cancel_button)
        )
    }

    private fun showActionDialog(actionRequested: ActionRequested, currentState: QuaneVan) {
        // The alert view is tracked with the id carried by the fetched action, not a fixed one.
        trackCancelEvent(actionRequested.trackId)

        val title = actionRequested.title
        val description = actionRequested.message
        // With no image URL, the image stays null; a placeholder avatar is still set on the
        // configuration below.
        val imageWrapper = actionRequested.imageUrl?.let { it.asUrl() }

        // Each fetched action becomes a sheet button whose click reports the tapped action id back
        // through handleActionSelected.
        val actions = actionRequested.actions.map {
            it.toDialogAction(
                onClick = { actionId ->
                    handleActionSelected(
                        actionRequested = actionRequested,
                        currentState = currentState,
                        actionId = actionId
                    )
                }
            )
        }

        // Unlike showFullDialog, the buttons come from the fetched actions and the image is always
        // rounded.
        emitEvent(
            CancelJourneyEvent.ShowCancelConfirmationFullDialog(
                BottomSheetDialogConfiguration(
                    title = title,
                    description = description,
                    image = imageWrapper,
                    placeHolder = R.drawable.ic_driver_info_box_avatar_placeholder,
                    actions = actions,
                    roundedImage = true
                )
            )
        )
    }

    /**
     * Carries the fetched sheet's track id into the tap event, whereas taps on the fixed sheets
     * are tracked with a null track id.
     */
    private fun handleActionSelected(actionRequested: ActionRequested, currentState: QuaneVan, actionId: String) {
        val trackId = actionRequested.trackId
        // Tracked so analytics know whether changing the driver was offered
        val hasChangeDriverOption = actionRequested.actions.any {
            it.actionId == ActionIdentifier.ChangeDriver.key
        }

        handleAction(actionId, trackId, hasChangeDriverOption, currentState)
    }

    /**
     * Builds a two-button sheet for the fixed variants. Both click handlers capture currentState,
     * so a later tap acts on the journey as it was when the sheet opened.
     */
    private fun showFullDialog(
        trackId: String?,
        currentState: QuaneVan,
        title: String,
        description: CharSequence,
        imageWrapper: ImageSource? = null,
        roundedImage: Boolean = false,
        primaryButtonText: String,
        destructiveButtonText: String,
        primaryActionFirst: Boolean = true
    ) {
        // A null trackId skips the alert-view event; of the callers, only the unknown-price sheet
        // passes null.
        trackId?.let { trackCancelEvent(it) }

        val primaryAction = BottomSheetDynamicOptionItem(
            text = primaryButtonText,
            style = ActionStyle.PRIMARY,
            onClicked = { onPrimaryButtonClicked(currentState, it) }
        )
        val destructiveAction = BottomSheetDynamicOptionItem(
            text = destructiveButtonText,
            style = ActionStyle.DESTRUCTIVE,
            onClicked = { onDestructiveButtonClicked(currentState, it) }
        )

        // Example: primaryActionFirst = false yields [destructive, primary], the order the auction
        // and unknown-price sheets request.
        val actions = if(primaryActionFirst) {
            listOf(primaryAction, destructiveAction)
        } else {
            listOf(destructiveAction, primaryAction)
        }
        emitEvent(
            CancelJourneyEvent.ShowCancelConfirmationFullDialog(
                BottomSheetDialogConfiguration(
                    title = title,
                    description = description,
                    image = imageWrapper,
                    actions = actions,
                    roundedImage = roundedImage
                )
            )
        )
    }

    private fun onPrimaryButtonClicked(currentState: QuaneVan, text: String) {
        // KeepJourney reaches only the tracking in handleAction; no request is made.
        handleAction(ActionIdentifier.KeepJourney.key, currentState = currentState)
    }

    private fun onDestructiveButtonClicked(currentState: QuaneVan, text: String) {
        // Goes through handleAction so the tap is tracked before cancelJourney runs.
        handleAction(ActionIdentifier.CancelJourney.key, currentState = currentState)
    }

    private fun showUnknownPriceDialog(currentState: QuaneVan) {
        // With no driver, an empty string fills the name slot of the title format, and the avatar
        // image below stays null.
        val driverName = currentState.driver?.name
        val title = resourcesProvider.getString2(R.string.rider_cancel_unknown_price_title_with_driver, driverName ?: "")
        val description = resourcesProvider.getString(R.string.rider_cancel_no_price_description_generic)
        showFullDialog(
            trackId = null,
            currentState,
            title = title,
            description = description,
            imageWrapper = currentState.driver?.avatarURL?.let { it.asUrl() },
            roundedImage = true,
            primaryButtonText = resourcesProvider.getString(R.string.continue_with_journey),
            destructiveButtonText = resourcesProvider.getString(R.string.cancel_journey_confirmation),
            primaryActionFirst = false
        )
    }

    private fun trackCancelEvent(trackId: String) {
        // Alert-view event keyed only by the sheet's track id.
        analyticsService.track(JourneyAnalyticsEvent.SylaFenAlertView(trackId))
    }

    private fun trackCancelOpened(currentState: QuaneVan) {
        // Wraps the current state in StateForAnalytics for the cancel-opened event.
        analyticsService.track(JourneyAnalyticsEvent.SylaFen(StateForAnalytics(currentState)))
    }

    private fun trackActionSelected(
        actionId: String,
        trackId: String?,
        hasChangeDriverOption: Boolean,
        currentState: QuaneVan
    ) {
        analyticsService.track(
            JourneyAnalyticsEvent.SylaFenAlertTap(
                StateForAnalytics(currentState),
                actionId,
                trackId,
                hasChangeDriverOption = hasChangeDriverOption
            )
        )
    }

    /**
     * Every tap is tracked first, even for ids that trigger nothing. The fixed sheets call with
     * the defaults: a null track id and no change-driver option.
     */
    private fun handleAction(
        actionId: String,
        trackId: String? = null,
        hasChangeDriverOption: Boolean = false,
        currentState: QuaneVan
    ) {
        trackActionSelected(actionId, trackId, hasChangeDriverOption, currentState)
        // Example: KeepJourney matches none of these branches, so it is only tracked.
        if (actionId == ActionIdentifier.ContactDriver.key) {
            // Contact is left to the screen through an event, and the journey is not changed here.
            emitEvent(CancelJourneyEvent.OnContactDriverActionPressed)
        } else if (actionId == ActionIdentifier.CancelJourney.key) {
            cancelJourney(currentState.journeyId)
        } else if (actionId == ActionIdentifier.ChangeDriver.key) {
            // Changing the driver goes through the change-driver command, not through
            // cancelJourney.
            cancelChangeDriver(currentState.journeyId)
        }
    }
}
