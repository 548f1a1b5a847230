/*
 * Holds a UI snapshot of a journey, built from an RHState by the secondary constructor, which maps
 * the state name through StateNameUI.fromState and resolves the driver with DriverResolver.
 * Derived properties read the ordered stops list: the first stop is the origin, the last is the
 * destination only when there are two or more, and hitAt marks which stops are done.
 * elapsedSeconds counts from the latest hit stop, or from sentAt before any stop is hit.
 */
package com.cydaza.rider.domain.state.ui

import app.journey.state2.ServiceType
import app.journey3.StartType
import com.cydaza.rider.domain.state.Driver
import com.cydaza.rider.domain.state.Location
import com.cydaza.rider.domain.state.Price
import com.cydaza.rider.domain.state.Rider
import com.cydaza.rider.domain.state.RHState as State
import com.cydaza.rider.domain.state.StateName
import com.cydaza.rider.domain.state.StateActions
import com.cydaza.rider.domain.state.Stop
import com.cydaza.rider.domain.state.Vehicle
import java.io.Serializable
import java.util.Date

data class StateUI(
    val name: StateNameUI,
    private val sentAt: Date,
    val startAt: Date,
    val location: Location,
    val journeyId: String,
    val stops: List<Stop>,
    val vehicle: Vehicle?,
    val rider: Rider,
    val driver: Driver?,
    val cancelReason: String?,
    val price: Price?,
    val startType: StartType = StartType.ASAP,
    val serviceType: ServiceType = ServiceType.Standard,
    val shareURL: String?,
    val actions: StateActions? = null,
    val searchingAt: Date?,
    val searchingUntil: Date?
) : Serializable {

    /**
     * StateName.valueOf throws IllegalArgumentException when the name matches no constant, and
     * fromState throws for TERMINATED and RESERVE.
     */
    constructor(state: State) : this(
        name = StateNameUI.fromState(StateName.valueOf(state.name.name)),
        sentAt = state.createdAt,
        startAt = state.startAt,
        location = state.location,
        journeyId = state.journeyId,
        stops = state.stops,
        vehicle = state.vehicle,
        rider = state.rider,
        driver = DriverResolver.resolveDriver(state),
        cancelReason = state.cancelReason,
        price = state.price,
        startType = state.startType,
        serviceType = state.serviceType,
        shareURL = state.shareURL,
        actions = state.actions,
        searchingAt = state.searchingAt,
        searchingUntil = state.searchingUntil
    )

    val origin: Stop?
        get() = stops.firstOrNull()

    val destination: Stop?
        get() = if (stops.size > 1) stops.last() else null

    val hasDestination: Boolean
        get() = stops.size > 1

    /**
     * Null once every stop has a hitAt, or when stops is empty.
     */
    val nextStop: Stop?
        get() = stops.firstOrNull { it.hitAt == null }

    val lastHitStop: Stop?
        get() = stops.lastOrNull { it.hitAt != null }

    private val lastEventTimeMillis: Long
        get() {
            val stop: Stop? = lastHitStop
            val date: Date = stop?.hitAt ?: sentAt
            return date.time
        }

    val elapsedSeconds: Int
        get() {
            val secondsSinceLastEvent: Long = (Date().time - lastEventTimeMillis) / 1000
            // Clamped so that a future timestamp, e.g. 5 s ahead, gives 0 rather than -5.
            return maxOf(secondsSinceLastEvent.toInt(), 0)
        }
}
