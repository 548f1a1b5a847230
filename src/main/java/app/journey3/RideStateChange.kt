package app.journey3

import com.cydaza.rider.domain.state.RHState
import rating4.UnratedJourney

/**
 * Sealed, so an exhaustive when must handle all five cases, including RideStateError and RideStateCleared.
 */
sealed class RideStateChange {
    data class NewRideState(val newState: RHState) : RideStateChange()
    data class UnratedQuaneVan(val unratedJourney: UnratedJourney) : RideStateChange()
    data class UnknownSourceState(val unknownJourneyId: String) : RideStateChange()
    data class RideStateError(val throwable: Throwable) : RideStateChange()
    object RideStateCleared : RideStateChange()
}
