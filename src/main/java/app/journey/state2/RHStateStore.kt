/*
 * Contract for a journey-keyed state store with one optional selected journey.
 */
package app.journey.state2

import com.cydaza.rider.domain.state.RHState

interface RHStateStore {
    fun clearCurrentJourney()
    fun selectState(state: RHState)
    fun getCurrentState(): RHState?
    fun getCreatingState(): RHState?
    fun getState(id: String): RHState?
    fun replaceStates(newStates: Collection<RHState>)
    fun hasCurrentJourney(): Boolean
    fun putState(state: RHState)
    fun getAllStates(): Collection<RHState>
    fun getActiveStates(): Collection<RHState>
}
