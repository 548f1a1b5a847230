/*
 * Wraps an RHState as a reservation journey entry and reads its id, start date, destination name
 * and formatted price directly from that state.
 */
package app.injector

import com.cydaza.rider.domain.state.RHState
import java.util.Date

data class JourneyReservation(val state: RHState, val showWorkProfileTag: Boolean) : JourneyEntry {

    override val journeyId: String
        get() = state.journeyId

    fun getStartDate(): Date? = state.startAt

    fun getDestinationName(): String? = state.destination?.nameOrAddress

    fun getDestinationNameIfSet(): String? {
        // Returns null unless the state reports a destination.
        return if (state.hasDestination) getDestinationName() else null
    }

    fun getFormattedPrice(): String? = state.price?.priceFormatted
}
