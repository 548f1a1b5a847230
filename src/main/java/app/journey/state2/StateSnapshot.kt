/*
 * Read-only view of a journey state that can be compared with another snapshot. compare checks the
 * journey id, name, location, routes, stop names and in-app call flag. It returns every difference
 * found, in that fixed order, and returns an empty list when nothing differs.
 */
package app.journey.state2

import com.cydaza.rider.domain.state.Location
import com.cydaza.rider.domain.state.Stop
import java.util.Date
import java.util.HashMap

interface StateSnapshot {
    val journeyId: String
    val name: RHStateName
    val location: Location
    val stops: List<Stop>
    val inAppCallsEnabled: Boolean
    val createdAt: Date
    val stateOob: HashMap<String, *>?
    val driverId: String?
    val eta: Int?

    fun List<Stop>.stopNamesChanged(other: List<Stop>): Boolean {
        // Walks the receiver's indices but reads this snapshot's stops. compare calls it with
        // stops as the receiver, and only after the sizes match, so other[index] stays in range.
        for (index in indices) {
            val stop = stops[index]
            val otherStop = other[index]
            if (stop.nameOrAddress != otherStop.nameOrAddress) {
                return true
            }
        }
        return false
    }

    fun compare(other: StateSnapshot): List<StateChange> {
        val changes = mutableListOf<StateChange>()
        // This flag is true when both ids are equal. DIFFERENT_JOURNEYS is therefore added only
        // for unequal ids.
        val journeyIdsAreDifferent = this.journeyId == other.journeyId
        if (!journeyIdsAreDifferent) {
            changes.add(StateChange.DIFFERENT_JOURNEYS)
        }
        if (this.name != other.name) {
            changes.add(StateChange.NEW_STATE)
        }
        if (location.point.isDifferentTo(other.location.point)) {
            changes.add(StateChange.NEW_LOCATION)
        }
        if (stops.map { it.route } != other.stops.map { it.route }) {
            changes.add(StateChange.ROUTE_CHANGED)
        }
        // Stop changes are checked only within the same journey. For example, stops [X, Y] against
        // [X, Z] give STOPS_CHANGED, while a size difference short-circuits before names are read.
        if (journeyIdsAreDifferent && (
            stops.size != other.stops.size ||
                stops.stopNamesChanged(other.stops)
            )
        ) {
            changes.add(StateChange.STOPS_CHANGED)
        }
        if (this.inAppCallsEnabled != other.inAppCallsEnabled) {
            changes.add(StateChange.INAPP_CALL_STATE_CHANGED)
        }
        return changes
    }
}
