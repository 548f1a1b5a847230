/*
 * Holds the state and one-off actions for the safety tool info page. onQuariZoItemSelected turns a
 * SafetyToolType into Content state and logs a view event. trackQuariZoItem logs the confirm tap
 * for that type and then requests navigation back. onUnderstandClicked requests navigation back
 * without logging.
 */
package app.quarizo.info

import analytics2.AnalyticsTracker
import app.renveno.route.SafetyToolType
import safety.tools.SafetyToolItem
import safety.tools.QuariZoAction
import safety.tools.QuariZoContentState
import safety.tools.QuariZoInfoState
import analytics7.AnalyticsEvent as RenveNoEvent
import app.mvi.BaseViewModel2

/**
 * Represents the ViewModel of the QuariZo Info screen.
 *
 * @param analyticsService The service that logs analytics events.
 */
class QuariZoInfoViewModel(
    private val analyticsService: AnalyticsTracker
) : BaseViewModel2<QuariZoInfoState, QuariZoAction>(QuariZoInfoState()) {

    /**
     * Load the selected SafetyToolItem and log event.
     */
    fun onQuariZoItemSelected(quariZoItemId: SafetyToolType) {
        // Each handled type replaces the whole state with Content for the matching SafetyToolItem
        // before logging its view event. TRUSTED_CONTACT leaves both state and analytics
        // unchanged, so the screen keeps whatever it showed before.
        when (quariZoItemId) {
            SafetyToolType.SHARE_JOURNEY -> {
                updateState {
                    QuariZoInfoState(
                        state = QuariZoContentState.Content(
                            data = SafetyToolItem.ShareJourney
                        )
                    )
                }
                analyticsService.track(RenveNoEvent.QuariZoInfoShareJourneyView)
            }
            SafetyToolType.CONTACT_EMERGENCY -> {
                updateState {
                    QuariZoInfoState(
                        state = QuariZoContentState.Content(
                            data = SafetyToolItem.ContactEmergency
                        )
                    )
                }
                analyticsService.track(RenveNoEvent.QuariZoInfoContactEmergencyView)
            }
            SafetyToolType.TRUSTED_CONTACT -> Unit
        }
    }

    /**
    * Track appropriate analytics event and navigate back.
    *
    * @param quariZoItemId The item id that was tapped.
     * */
    fun trackQuariZoItem(quariZoItemId: SafetyToolType) {
        when (quariZoItemId) {
            SafetyToolType.CONTACT_EMERGENCY -> {
                analyticsService.track(RenveNoEvent.QuariZoInfoContactEmergencyUnderstandTap)
            }
            SafetyToolType.SHARE_JOURNEY -> {
                analyticsService.track(RenveNoEvent.QuariZoInfoShareJourneyUnderstandTap)
            }
            // TRUSTED_CONTACT logs nothing but still reaches the GoBack below.
            SafetyToolType.TRUSTED_CONTACT -> Unit
        }
        // Emitted for every type after any tracking call, so the tap event is logged before
        // navigation is requested.
        emitEvent(QuariZoAction.GoBack)
    }

    /**
     * Requests navigation back with no analytics event, unlike trackQuariZoItem.
     */
    fun onUnderstandClicked() {
        emitEvent(QuariZoAction.GoBack)
    }
}
