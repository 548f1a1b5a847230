/*
 * Models the state of a ride request: Order, TOS, or one of several Unavailable reasons. Both
 * levels are sealed, so a when over AvailabilityState can be exhaustive without an else branch.
 */
package checkout2

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class AvailabilityState {
    data object Order : AvailabilityState()

    @StabilityInferred(parameters = 1)
    sealed class Unavailable : AvailabilityState() {
        data object NoVehicles : Unavailable()
        data object ReservationNotAvailable : Unavailable()
        data object ServiceNotAvailable : Unavailable()
        data object OnlyReservationAvailable : Unavailable()
        data object Generic : Unavailable()
        /**
         * This is the only case that carries data: a required action id, with the track id and
         * deeplink allowed to be null.
         */
        data class Remote(val trackId: String?, val actionId: String, val deeplink: String?) : Unavailable()
    }

    data object TOS : AvailabilityState()
}

