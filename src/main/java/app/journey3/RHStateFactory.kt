/*
 * Builds a placeholder RHState in the TERMINATED state for a given journey id, with fixed defaults
 * in every other field.
 */
package app.journey3

import app.journey.state2.ConnectionType
import app.journey.state2.RHStateName
import app.journey.state2.ServiceType
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.state.Location
import com.cydaza.rider.domain.state.RHState
import com.cydaza.rider.domain.state.Rider
import java.util.Date

object RHStateFactory {

    /**
     * The date argument fills the second field and, as epoch milliseconds, the third-from-last.
     * The two Date() calls take the current time, so two calls with the same inputs give different
     * states.
     */
    fun buildRHState(journeyId: String, date: Date) = RHState(
        RHStateName.TERMINATED,
        date,
        Date(),
        Date(),
        Location(Point(), null, null),
        journeyId,
        listOf(),
        null,
        Rider("notImportant"),
        null,
        null,
        null,
        null,
        null,
        null,
        StartType.ASAP,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        ConnectionType.LOCAL,
        ServiceType.Standard,
        date.time,
        null,
        null
    )
}
