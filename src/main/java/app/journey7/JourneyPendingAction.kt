/*
 * Follow-up steps queued for the journey flow to pick up later. Nothing means no pending work;
 * each other object names the step to run.
 */
package app.journey7

import app.state2.Action2

sealed class JourneyPendingAction : Action2 {

    data object Nothing : JourneyPendingAction()
    data object ContinueCreatingJourneyPendingAction : JourneyPendingAction()
    data object ReloadEstimationPendingAction : JourneyPendingAction()
    data object ReloadRefinementsAndCreateJourneyPendingAction : JourneyPendingAction()
    data object CancelCreatingJourneyPendingAction : JourneyPendingAction()
}
