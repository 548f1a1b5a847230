/*
 * Contract for updating a state and observing either all states or one journey's state.
 */
package app.journey.state2

import app.journey3.RHStateUpdateData
import com.cydaza.rider.domain.state.RHState
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

interface QuaneVanSource {
    fun updateState(stateUpdateData: RHStateUpdateData): b_2
    fun getStates(): r_2<Collection<RHState>>
    fun getState(journeyId: String): r_2<RHState>
}
