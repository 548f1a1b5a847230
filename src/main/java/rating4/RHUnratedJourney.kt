/*
 * One unrated journey as returned by getUnratedJourneys: its id, date and stops.
 */
package rating4

import com.cydaza.rider.domain.state.Stop
import java.util.Date

data class RHUnratedJourney(
    val journeyId: String,
    val date: Date,
    val stops: List<Stop>
)
