/*
 * Contract for managing ride states. It covers clearing and resetting, selecting a current state,
 * snapshot reads, observable streams of all states or of one journey, status changes, and
 * completable updates and retry waits. It also exposes the state subject the implementation uses.
 */
package app.journey.state2

import app.journey3.RHStateUpdateData
import app.journey3.RideStateChange
import com.cydaza.rider.domain.state.RHState
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

interface RHStateManager {
    fun reset()
    fun clearStates()
    fun clearCurrentState()
    fun setCurrentState(state: RHState)
    val statesFlow: r_2<Collection<RHState>>
    val currentState: RHState?
    fun observeStates(): r_2<Collection<RHState>>
    fun getStates(): Collection<RHState>
    fun observeStatus(): r_2<RideStateChange>
    fun updateState(stateUpdateData: RHStateUpdateData): b_2
    /**
     * secondsToWait is nullable, so callers may pass no explicit wait.
     */
    fun waitBeforeRetry(
        journeyId: String,
        secondsToWait: Long?
    ): b_2
    fun observeState(journeyId: String): r_2<RHState>
    fun clearAll()
    fun getState(forJourneyID: String): RHState?
    fun observeJourney(journeyId: String): r_2<RHState>
    val stateSubjectVal: RHStateSubject
}
