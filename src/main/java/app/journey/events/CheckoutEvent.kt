/*
 * A closed set of checkout events: a when over CheckoutEvent can cover every subclass.
 * JourneyHomePresenter reacts only to NewRideEvent and reads its state's journeyId.
 */
package app.journey.events

import app.journey.state.AsState
import com.cydaza.rider.domain.state.RHState
import rating4.UnratedJourney

/**
 * What AlvaLinPresenter relays from the asset-sharing and ride-hailing state changes.
 */
sealed class CheckoutEvent {
    data class CreateJourneyEvent(val state: AsState) : CheckoutEvent()
    data class NewRideEvent(val state: RHState) : CheckoutEvent()
    data class UpdateJourneyEvent(val journeyId: String) : CheckoutEvent()
    data class UnratedJourneyEvent(val unratedJourney: UnratedJourney) : CheckoutEvent()
    data class DismissEvent(val throwable: Throwable) : CheckoutEvent()
    /**
     * It carries no data, so one shared instance serves every use.
     */
    object ShowMessageEvent : CheckoutEvent()
}
