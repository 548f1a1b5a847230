/*
 * Names a journey in one of four ways: by a state, by a raw journey id, by a current state, or by
 * an initial state. The last is the only one that exposes its state as a public property.
 * Consumers can branch on the subtype and use resolveJourneyId when only the id matters.
 */
package app.journey.state2

import com.cydaza.rider.domain.state.RHState

sealed class JourneyIdentifier {
    class StateKey(private val state: RHState): JourneyIdentifier() {
        fun getState(): RHState = state
    }
    class JourneyIdKey(private val journeyId: String): JourneyIdentifier() {
        fun getJourneyId(): String = journeyId
    }
    class CurrentStateKey(private val state: RHState): JourneyIdentifier() {
        fun getState(): RHState = state
    }
    class InitialStateKey(val withInitialState: RHState): JourneyIdentifier() {
        fun getState(): RHState = withInitialState
    }

    /**
     * This when is exhaustive over the sealed subclasses, so adding a subclass will not compile
     * until a branch is added here.
     */
    fun resolveJourneyId(): String = when (this) {
        is StateKey -> getState().journeyId
        is JourneyIdKey -> getJourneyId()
        is CurrentStateKey -> getState().journeyId
        is InitialStateKey -> getState().journeyId
    }
}
