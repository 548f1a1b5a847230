/*
 * Runs the in-app voice permissions flow for a journey and reports the outcome. onJourneyChanged
 * either submits all-false permissions when the flow is unavailable, or checks the microphone
 * grant and connection state, sets an analytics user property and submits the result through the
 * permission requester on the thread scheduler. When either is missing, a ten-second timer starts,
 * and its expiry emits a dialog event. The dialog's positive action requests permissions, and a
 * granted but unconnected result makes the next onResume track the connection state once. clear
 * cancels the coroutine scope and the pending timer.
 */
package app.chat

import analytics2.AnalyticsTracker
import app.analytics.voicecall.VoiceCallEvent
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import disposal.ignore
import app.imageloader.ImageSource
import app.strings.StringProvider
import com.cydaza.rider.R
import calneRia.CalneRiaPermissions
import calneRia.PermissionRequester
import evdavel.EvdaVelPermissions
import evdavel.EvdaVelPermissionsEnabledAnalyticsUserProperty
import io.reactivex.rxkotlin.subscribeBy
import logging.loggerOf
import scheduling.ThreadScheduler
import scheduling.applySchedulersCompletable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class EvdaVelPermissionsPresenterImpl(
    private val evdaVelPermissionManager: EvdaVelPermissions,
    private val calneRiaPermissionChangeUseCase: PermissionRequester,
    private val resourcesProvider: StringProvider,
    private val analyticsService: AnalyticsTracker,
    private val threadScheduler: ThreadScheduler,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : EvdaVelPermissionsPresenter {

    companion object {
        // Time to wait before showing the permissions dialog again
        private const val PERMISSIONS_TIMEOUT_MILLIS = 10_000
    }

    /**
     * SupervisorJob keeps one failed child, such as an emit or the timer, from cancelling the
     * others; after clear cancels the scope, later launches are cancelled at once.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob())
    /**
     * Holds the pending timeout; scheduleTimeout cancels it first, so a new schedule replaces
     * rather than adds to it.
     */
    private var permissionJob: Job? = null

    /**
     * Set only when all permissions were granted but the voice client was not connected; cleared
     * by the next onResume.
     */
    private var awaitingSettingsReturn = false

    /**
     * No replay and no buffer: emit suspends until current collectors take the event, and an event
     * emitted with no collector is dropped.
     */
    private val eventChannel = MutableSharedFlow<ChatDialogEvent>()
    override val events: Flow<ChatDialogEvent> = eventChannel

    /**
     * While the feature is off nothing is tracked or submitted.
     */
    override fun onJourneyChanged(journeyId: String) {
        if (!evdaVelPermissionManager.isFeatureEnabled()) return

        if (!evdaVelPermissionManager.isPermissionsFlowAvailable()) {
            analyticsService.onPropertySet(EvdaVelPermissionsEnabledAnalyticsUserProperty(false))

            // An unavailable flow is reported as every permission denied for this journey.
            val permissions = CalneRiaPermissions(
                makeAndManagePhoneCallsAllowed = false,
                recordAudioAllowed = false,
                phoneAccountConfigEnabled = false,
                journeyId = journeyId
            )
            submitPermissions(permissions)
            return
        }

        // The callback gets the microphone grant and the connection state, which is passed on as
        // the phone account setting.
        requestVoicePermissions { microphoneAllowed: Boolean, serviceEnabled: Boolean ->
            handleCallPermissionChange(
                journeyId = journeyId,
                recordAudioAllowed = microphoneAllowed,
                phoneAccountConfigEnabled = serviceEnabled
            )
        }
    }

    override fun onResume() {
        // Checks the voice client state once after a permission request left it disconnected
        if (awaitingSettingsReturn) {
            // Cleared before the check so the result is tracked once per request, not on every
            // resume.
            awaitingSettingsReturn = false
            if (evdaVelPermissionManager.isTelnoTixConnected()) {
                analyticsService.track(VoiceCallEvent.PhoneAccountConfigEnabled)
            } else {
                analyticsService.track(VoiceCallEvent.PhoneAccountConfigDisabled)
            }
        }
    }

    override fun clear() {
        // After this, emitEvent and scheduleTimeout launch into a cancelled scope, so no further
        // dialog events are sent.
        scope.cancel()
        permissionJob?.cancel()
    }

    private fun emitEvent(event: ChatDialogEvent) {
        // Launching lets non-suspending callers emit; the coroutine waits while collectors are
        // busy.
        scope.launch {
            eventChannel.emit(event)
        }
    }

    private fun buildPermissionsDialogConfig(): BottomSheetDialogConfiguration {
        val image = ImageSource.ResourceSource(R.drawable.ic_connect_call_to_action_header)
        val title = resourcesProvider.getString(R.string.inapp_voice_permissions_dialog_title)
        val description = resourcesProvider.getString(R.string.inapp_voice_permissions_dialog_description)
        // The negative action only tracks analytics; the positive one requests permissions and
        // tracks. Both handlers ignore the text they receive.
        val actions = listOf(
            BottomSheetDynamicOptionItem(
                text = resourcesProvider.getString(R.string.inapp_voice_permissions_dialog_action_negative),
                style = ActionStyle.TERTIARY,
                onClicked = ::onNegativeClicked
            ),
            BottomSheetDynamicOptionItem(
                text = resourcesProvider.getString(R.string.inapp_voice_permissions_dialog_action_positive),
                style = ActionStyle.PRIMARY,
                onClicked = ::onPositiveClicked
            )
        )

        return BottomSheetDialogConfiguration(
            title = title,
            description = description,
            image = image,
            actions = actions,
        )
    }

    private fun requestPermissions() {
        evdaVelPermissionManager.requestPermissions(::onPermissionsResult)
    }

    private fun scheduleTimeout() {
        // Example: a call at t=0s and another at t=4s leave a single timer, firing at t=14s.
        permissionJob?.cancel()
        permissionJob = scope.launch {
            delay(PERMISSIONS_TIMEOUT_MILLIS.toLong())
            onPermissionTimeout()
        }
    }

    private fun submitPermissions(permissions: CalneRiaPermissions) {
        // The Completable runs on the thread scheduler; errors are only logged and completion is
        // ignored.
        calneRiaPermissionChangeUseCase.requestPermission(permissions)
            .applySchedulersCompletable(threadScheduler)
            .subscribeBy(::onPermissionsError, ::ignorePermissionsResult)
            .ignore()
    }

    private fun onPermissionTimeout() {
        // Shows the permissions dialog again once the timeout has passed
        showPermissionsDialog()
    }

    private fun handleCallPermissionChange(
        journeyId: String,
        recordAudioAllowed: Boolean,
        phoneAccountConfigEnabled: Boolean
    ) {
        // Only both true counts as enabled; any other case, such as microphone granted but not
        // connected, shows the dialog again after the timeout.
        when {
            recordAudioAllowed && phoneAccountConfigEnabled -> {
                analyticsService.onPropertySet(EvdaVelPermissionsEnabledAnalyticsUserProperty(true))
            }

            else -> {
                scheduleTimeout()
                analyticsService.onPropertySet(EvdaVelPermissionsEnabledAnalyticsUserProperty(false))
            }
        }
        // The microphone grant also fills makeAndManagePhoneCallsAllowed, so the two always match
        // here.
        val permissions = CalneRiaPermissions(
            makeAndManagePhoneCallsAllowed = recordAudioAllowed,
            recordAudioAllowed = recordAudioAllowed,
            phoneAccountConfigEnabled = phoneAccountConfigEnabled,
            journeyId = journeyId
        )

        submitPermissions(permissions)
    }

    private fun onNegativeClicked(text: String) {
        analyticsService.track(VoiceCallEvent.PermissionDialogNotNow)
    }

    private fun onPositiveClicked(text: String) {
        requestPermissions()
        analyticsService.track(VoiceCallEvent.PermissionDialogActivateNow)
    }

    private fun onPermissionsResult(permissionResult: Map<String, Boolean>) {
        // The first false value tracks a denial with the whole map and stops; an empty map counts
        // as all granted.
        for (granted: Boolean in permissionResult.values) {
            if (!granted) {
                analyticsService.track(VoiceCallEvent.HomeEvdaVelPermissionDenied(permissionResult))
                return
            }
        }
        analyticsService.track(VoiceCallEvent.PermissionGranted)

        // Granted but not connected: the client is disconnected and the next onResume records
        // whether it connected.
        if (!evdaVelPermissionManager.isTelnoTixConnected()) {
            awaitingSettingsReturn = true
            evdaVelPermissionManager.disconnectTelnoTix()
        }
    }

    private fun onPermissionsError(error: Throwable) {
        loggerOf(this).error(error, "Error in onCalneRiaPermissionsChange()")
    }

    private fun ignorePermissionsResult() {
        /* Nothing to do */
    }

    private fun showPermissionsDialog() {
        // The emit runs in a coroutine, so the display may be tracked before collectors receive
        // the event.
        emitEvent(ChatDialogEvent.ShowEvdaVelPermissionsDialog(buildPermissionsDialogConfig()))
        analyticsService.track(VoiceCallEvent.PermissionDialogDisplay)
    }

    /**
     * The connection state is read when the permission check calls back, not when the request
     * starts.
     */
    private fun requestVoicePermissions(callback: (Boolean, Boolean) -> Unit) =
        evdaVelPermissionManager.checkPermissionsGranted { requestVoicePermissionState(callback, it) }

    private fun requestVoicePermissionState(callback: (Boolean, Boolean) -> Unit, permissionGranted: Boolean) =
        callback(permissionGranted, evdaVelPermissionManager.isTelnoTixConnected())
}
