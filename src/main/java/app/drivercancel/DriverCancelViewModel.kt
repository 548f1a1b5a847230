/*
 * Drives the driver-cancelled screen. loadCancelState centres the map on the pick-up stop when
 * there is one, then turns the stored out-of-band payload into a DriverCancelState, falling back
 * to localized default text when the payload is absent or unreadable. The buttons in that state
 * send their ids and URLs back through onActionSelected, which logs the tap and ends the journey
 * through endCancelledJourney, sometimes restoring the saved journey-creation UI. Every step reads
 * the same recovered state held in stateWrapper, and the screen keeps its empty initial state
 * until loadCancelState runs.
 */
package app.drivercancel

import android.net.Uri
import app.applink2.AppLinkRouter
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import app.journey.routing.TravelStateNavigator
import app.journey.termination.JourneyTerminator
import app.quanevan.QuaneVan
import app.map.overlay.MapPoint
import app.oob.DriverCancelOob
import app.oob.OobPayload
import app.oob.RecoveryAction
import app.alvalin.TripUiState
import app.alvalin.UiStateName
import app.state.recovery.StateRecovery
import app.strings.StringProvider
import analytics2.AnalyticsTracker
import components.feedback.FeedbackPromptActionData
import com.cydaza.rider.R
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import journey.creation.NordaVanUIAction
import journey.creation.NordaVanUIAlternateQuery
import journey.creation.NordaVanView
import mapstate.BaseStateViewModel
import app.mvi.UiAction
import java.io.IOException
import java.io.StringReader

class DriverCancelViewModel(
        stateWrapper: StateRecovery,
        private val quasaDexSelectedUseCase: JourneyTerminator,
        private val travelStateNavigator: TravelStateNavigator,
        private val analyticsService: AnalyticsTracker,
        private val getElraLixCreationUIUseCase: NordaVanUIAlternateQuery,
        private val clearElraLixCreationUIUseCase: NordaVanUIAction,
        private val saveNordaVanUIUseCase: NordaVanView,
        private val resourcesProvider: StringProvider,
        private val appRouter: AppLinkRouter
) : BaseStateViewModel<DriverCancelState, UiAction>(initialState = DriverCancelState()) {

    /**
     * Shadows the constructor parameter with the recovered state for the RhDriverCancel screen,
     * which supplies the journey id, stops, cancel reason and payload.
     */
    private val stateWrapper = stateWrapper.getOrCreateState(UiStateName.RhDriverCancel)

    /**
     * Terminates the journey first. When restoreCreation is true and a saved creation UI exists,
     * that UI is restored and navigation moves to the checkout state; otherwise nothing is
     * restored.
     */
    private fun endCancelledJourney(restoreCreation: Boolean) {
        quasaDexSelectedUseCase.terminate(stateWrapper.journeyId)
        if (restoreCreation) {
            getElraLixCreationUIUseCase.execute()?.let {
                saveNordaVanUIUseCase.restore(it)
                travelStateNavigator.navigateTo(TripUiState.RhUiState.RhIdleUiState.RhCheckoutState)
            }
        }
        // Runs last on every path, after any restore has read the saved creation UI, so the saved
        // value is cleared whether or not it was used.
        clearElraLixCreationUIUseCase.execute()
    }

    private fun restoreOobState(state: QuaneVan) {
        val oobPayload = state.stateOob
        var parsedPayload: OobPayload? = null
        // The stored payload is re-serialized and read back as a driver cancel payload
        if (oobPayload != null) {
            val gson = Gson()
            try {
                val reader = JsonReader(StringReader(gson.toJson(oobPayload)))
                // Only these three exceptions are caught; any other failure propagates to the
                // caller.
                parsedPayload = gson.getAdapter(TypeToken.get(DriverCancelOob::class.java)).read(reader)
            } catch (e: IllegalArgumentException) {
                // An unreadable payload falls back to the default state
            } catch (e: IOException) {
                // An unreadable payload falls back to the default state
            } catch (e: JsonSyntaxException) {
                // An unreadable payload falls back to the default state
            }
        }
        // A payload that was absent or failed to parse leaves this null, which selects the default
        // screen.
        val previousCancellationState = parsedPayload as DriverCancelOob?
        if (previousCancellationState != null) {
            showOobCancelState(previousCancellationState)
        } else {
            showDefaultCancelState()
        }
    }

    /**
     * Tracks the tap before acting. A null or unrecognised id falls to the else branch: with a
     * non-null URL it routes there and restores the creation UI, and with a null URL it ends
     * without restoring.
     */
    fun onActionSelected(actionId: String?, actionUrl: String?) {
        analyticsService.track(DriverCancelEvent.ButtonTapEvent(actionId))
        when (actionId) {
            RecoveryAction.TRY_AGAIN.value -> endCancelledJourney(restoreCreation = true)
            RecoveryAction.RETURN_HOME.value -> endCancelledJourney(restoreCreation = false)
            else -> {
                if (actionUrl != null) {
                    appRouter.routeInternally(Uri.parse(actionUrl))
                    endCancelledJourney(restoreCreation = true)
                } else {
                    endCancelledJourney(restoreCreation = false)
                }
            }
        }
    }

    fun loadCancelState() {
        // getPickUpStop is called only after hasStops, so a journey with no stops skips centring
        // but still gets its cancel state.
        if (stateWrapper.hasStops()) {
            centerInMapPoint(MapPoint(stateWrapper.getPickUpStop().point))
        }
        restoreOobState(stateWrapper)
    }

    /**
     * Used when no payload parsed. The title is the recovered cancel reason when set, otherwise
     * the generic title, and the two actions carry the ids that onActionSelected maps to restore
     * (try again) or no restore (return home).
     */
    private fun showDefaultCancelState() {
        analyticsService.track(DriverCancelEvent.DriverCancelViewEvent(stateWrapper.cancelReason))
        val title = stateWrapper.cancelReason ?: resourcesProvider.getString2(R.string.driver_cancel_title)
        val message = resourcesProvider.getString2(R.string.driver_cancel_message)
        val secondary = FeedbackPromptActionData.Secondary(
                text = resourcesProvider.getString2(R.string.driver_cancel_return_home),
                actionId = RecoveryAction.RETURN_HOME.value,
                actionUrl = null,
        )
        val primary = FeedbackPromptActionData.Primary(
                text = resourcesProvider.getString2(R.string.driver_cancel_action_order_again),
                actionId = RecoveryAction.TRY_AGAIN.value,
                actionUrl = null,
        )
        // Secondary comes before primary in the list; useDefaultImage is set and imageUrl is left
        // null.
        setState(DriverCancelState(title = title, description = message, actions = persistentListOf(secondary, primary), useDefaultImage = true))
    }

    /**
     * Copies the payload's image, title and message, and converts each action with toButtonStyle;
     * useDefaultImage keeps its false default here.
     */
    private fun showOobCancelState(cancelState: DriverCancelOob) {
        analyticsService.track(DriverCancelEvent.DriverCancelViewEvent(cancelState.reasonCode))
        setState(
                DriverCancelState(
                        imageUrl = cancelState.imageUrl,
                        title = cancelState.title,
                        description = cancelState.message,
                        actions = cancelState.actions.map { it.toButtonStyle() }.toPersistentList(),
                )
        )
    }
}
