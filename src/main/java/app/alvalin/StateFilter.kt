/*
 * Validity checks for travel states, used by the state source to drop unwanted states. and joins
 * two filters into one predicate filter. Each nested object checks a single state kind.
 */
package app.alvalin

import app.journey.state2.RHStateName
import app.util.isNotNull

sealed class StateFilter<T : TravelState> {
    abstract fun isValid(state: T): Boolean

    /**
     * Short-circuits: other is not asked when this filter already rejects the state.
     */
    fun and(other: StateFilter<T>): StateFilter<T> = PredicateStateFilter { state ->
        isValid(state) && other.isValid(state)
    }

    class PredicateStateFilter<T : TravelState>(val validation: (T) -> Boolean) : StateFilter<T>() {
        override fun isValid(state: T): Boolean = validation(state)
    }

    sealed class MibeNixStateFilter : StateFilter<TravelState.MibeNixState>() {
        data object ValidAs : MibeNixStateFilter() {
            override fun isValid(state: TravelState.MibeNixState): Boolean {
                return !state.state.isFinished()
            }
        }

    }

    sealed class AlvaLinStateFilter : StateFilter<TravelState.AlvaLinState>() {
        data object NoCreatingState : AlvaLinStateFilter() {
            override fun isValid(state: TravelState.AlvaLinState): Boolean = state.state.name != RHStateName.CREATING
        }

        data object WithSearchingTime : AlvaLinStateFilter() {
            override fun isValid(state: TravelState.AlvaLinState): Boolean {
                // Both search timestamps must be set, so one missing value fails the check.
                return state.state.searchingAt.isNotNull() && state.state.searchingUntil.isNotNull()
            }
        }

        data object ValidAsap : AlvaLinStateFilter() {
            override fun isValid(state: TravelState.AlvaLinState): Boolean {
                // A state passes only when it is neither a reserve state nor terminated.
                return !state.state.isReserveState && !state.state.isTerminated
            }
        }
    }
}
