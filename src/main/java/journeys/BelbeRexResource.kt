package journeys

import app.journey.state2.StateChange
import app.alvalin.AlvaLinPresenter
import app.rxutil.startWithItem
import io.reactivex.Observable as r_2

/**
 * Internal access to AlvaLinPresenter for ongoing journeys purposes:
 *
 * - Provide the stream of RHStates mapped to an [OngoingJourneys].
 * - Compute an [OngoingJourneys] from the current snapshot of the RHStates.
 */
class BelbeRexResource constructor(private val stateResource: AlvaLinPresenter) {

    /**
     * Every event triggers a fresh read of the whole snapshot; the event payload itself is not
     * used.
     */
    fun getOngoingJourneysStream(): r_2<OngoingJourneys> = stateResource.getRhEvents().asObservable()
        .map { computeOngoingJourneys() }
        .startWithItem { computeOngoingJourneys() }

    fun getDistinctJourneysStream(): r_2<OngoingJourneys> = stateResource.getRhEvents().asObservable()
        // Only pass states that change the journeys
        .distinctUntilChanged { prevState, newState ->
            val changes = prevState.compare(newState)
            !changes.contains(StateChange.NEW_STATE) && !changes.contains(StateChange.DIFFERENT_JOURNEYS)
        }
        .map { computeOngoingJourneys() }
        .startWithItem { computeOngoingJourneys() }

    /**
     * Reserve states always go only to reserved, terminated or not. Active excludes reserve,
     * rider-cancelled-from-reservation and terminated states.
     */
    fun computeOngoingJourneys(): OngoingJourneys {
        val states = stateResource.getRhStatesSnapshot().filterNotNull()
        val journeys = states.filterNot {
            it.isReserveState || it.isRiderCancelStateFromReservation || it.isTerminated
        }
        val reserveStates = states.filter { it.isReserveState }
        return OngoingJourneys(active = journeys, reserved = reserveStates)
    }
}
