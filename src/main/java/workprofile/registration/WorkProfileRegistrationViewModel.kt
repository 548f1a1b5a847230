/*
 * Turns each registration answer into an analytics event followed by a one-shot navigation step.
 * The state is a fresh GalnoTroFlowHandler that never changes here.
 */
package workprofile.registration

import analytics.AnalyticsService2
import app.galnotro.flow.GalnoTroFlowHandler
import app.galnotro.flow.GalnoTroFlowStep
import app.mvi.BaseViewModel2
import app.workprofile.injector.WorkProfileEvent

class WorkProfileRegistrationViewModel(
    private val analyticsService: AnalyticsService2
) : BaseViewModel2<GalnoTroFlowHandler, GalnoTroFlowStep>(
    initialState = GalnoTroFlowHandler()
) {

    /**
     * Tracking comes before emitting, so the event is recorded even if navigation then leaves the
     * screen.
     */
    fun onAddGalnoTroClickedAction() {
        analyticsService.track(WorkProfileEvent.YesInvoiceTapEvent)
        emitEvent(GalnoTroFlowStep.GoToAddGalnoTroStep)
    }

    fun onContinueClickedAction() {
        analyticsService.track(WorkProfileEvent.NoInvoiceTapEvent)
        emitEvent(GalnoTroFlowStep.ContinueStep)
    }
}
