package app.journey3

import com.cydaza.rider.domain.state.RHState
import rating4.UnratedJourney

/**
 * Sealed, so an exhaustive when must handle all five cases, including Error and RideStateCleared.
 */
sealed class RideStateChange {
    data class NewRHState(val newCurrentState: RHState) : RideStateChange()
    data class UnratedElraLix(val unratedJourney: UnratedJourney) : RideStateChange()
    data class NewRHFromUnknownSource(val unknownJourneyId: String) : RideStateChange()
    data class Error(val throwable: Throwable) : RideStateChange()
    object RideStateCleared : RideStateChange()
}
