/*
 * Keeps journey states in memory, keyed by journey id, along with the id of the selected journey.
 * selectState and putState overwrite any state that has the same journey id. Reads of the current
 * state look that id up in the map, so a selected id whose state is gone reads as null.
 * replaceStates rebuilds the map, keeping creating-phase states, and then drops a current id that
 * no longer has a state.
 */
package app.journey.state2

import app.util.isNotNullOrBlank
import com.cydaza.rider.domain.state.RHState

/**
 * Source of truth for states but in-memory.
 */
internal class InMemoryRHStateStore: RHStateStore {

    private var currentJourneyId: String? = null
    private var statesByJourneyId: MutableMap<String, RHState> = mutableMapOf()

    fun clearStaleJourney() {
        val currentJourneyId = this.currentJourneyId
        if (currentJourneyId == null ||
            !this.statesByJourneyId.containsKey(currentJourneyId)) {
            clearCurrentJourney()
        }
    }

    override fun clearCurrentJourney() {
        this.currentJourneyId = null
    }

    override fun selectState(state: RHState) {
        putState(state)
        this.currentJourneyId = state.journeyId
    }

    override fun getCurrentState(): RHState? {
        val currentJourneyId = this.currentJourneyId ?: return null
        return getState(currentJourneyId)
    }

    /**
     * Matches only CREATING, not AUTHENTICATING. When several states match, it returns the first
     * in the map's iteration order.
     */
    override fun getCreatingState(): RHState? {
        return this.statesByJourneyId.values.firstOrNull {
            it.name == RHStateName.CREATING
        }
    }

    override fun getState(id: String): RHState? {
        return this.statesByJourneyId[id]
    }

    /**
     * Example: the map holds A (hire) and B (creating), and the current id is A. Replacing with
     * [C] leaves B and C, and clearStaleJourney then clears the current id because A is gone. An
     * incoming state with B's journey id overwrites B.
     */
    override fun replaceStates(newStates: Collection<RHState>) {
        this.statesByJourneyId = this.statesByJourneyId
            .filterTo(mutableMapOf(), { it.value.name.isCreatingState() })
            .toMutableMap()

        newStates.forEach {
            putState(it)
        }
        clearStaleJourney()
    }

    override fun hasCurrentJourney(): Boolean {
        return this.currentJourneyId.isNotNullOrBlank()
    }

    override fun putState(state: RHState) {
        this.statesByJourneyId[state.journeyId] = state
    }

    /**
     * Returns the map's live values view. replaceStates assigns a new map, so a view taken before
     * that keeps showing the old contents.
     */
    override fun getAllStates(): Collection<RHState> {
        return this.statesByJourneyId.values
    }

    override fun getActiveStates(): Collection<RHState> {
        return this.statesByJourneyId.values.filter { it.isTerminated.not() }
    }
}
