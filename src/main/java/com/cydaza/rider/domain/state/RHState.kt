/*
 * RHState holds one ride-hail journey state as received, with its stops, parties, pricing,
 * payment, timing and raw out-of-band data. Its computed properties derive stop-based values and
 * status flags from the stop list, the state name and the start type. The derived values are never
 * stored. parseOob turns the untyped out-of-band map into a typed payload by writing it to JSON
 * and reading it back with Gson.
 */
package com.cydaza.rider.domain.state

import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.here.model.Disclaimer
import com.cydaza.rider.domain.journey.Product
import com.cydaza.rider.domain.utils.DontObfuscate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import app.journey3.CallsSetting
import app.journey3.StartType
import app.journey.state2.ConnectionType
import app.journey.state2.RHStateName
import app.journey.state2.ServiceType
import app.journey.state2.StateChange
import app.journey.state2.StateSnapshot
import app.oob.OobPayload
import java.io.IOException
import java.io.StringReader
import java.util.Date
import java.util.HashMap

@DontObfuscate
data class RHState(
    override val name: RHStateName,
    override val createdAt: Date,
    val startAt: Date,
    private val startAtInTimezone: Date,
    override val location: Location,
    override val journeyId: String,
    override val stops: List<Stop>,
    val vehicle: Vehicle?,
    val rider: Rider,
    val driver: Driver?,
    val cancelReason: String?,
    val price: Price?,
    val legacyStatePaymentMethod: LegacyStatePaymentMethod?,
    val paymentMethod: StatePaymentMethod?,
    val product: Product?,
    val startType: StartType = StartType.ASAP,
    val shareURL: String?,
    val actions: StateActions? = null,
    val searchingAt: Date?,
    val searchingUntil: Date?,
    val disclaimer: Disclaimer?,
    val displayText: DisplayText?,
    val regionId: String?,
    val isHotHire: Boolean,
    val stateSource: ConnectionType,
    val serviceType: ServiceType,
    val receivedAtLocalTime: Long,
    val isWorkJourney: Boolean?,
    override val stateOob: HashMap<String, *>?,
) : StateSnapshot {

    /**
     * Null when no stop is flagged as a drop-off.
     */
    val destination: Stop?
        get() = stops.find { it.isDropOff }

    override val driverId: String?
        get() = driver?.id

    /**
     * Uses the first stop that has no hitAt yet; null once every stop has been hit.
     */
    override val eta: Int?
        get() = stops.firstOrNull { it.hitAt == null }?.eta

    /**
     * Counts stops rather than checking isDropOff, so any second stop makes this true, e.g. two
     * stops give true and a lone pick-up gives false.
     */
    val hasDestination: Boolean
        get() = stops.count() > 1

    /**
     * False when there is no driver, no preferences, or no value for the in-app calls setting.
     */
    override val inAppCallsEnabled: Boolean
        get() = this.driver?.preferences?.get(CallsSetting.IN_APP_CALLS_ENABLED) ?: false

    val nextStop: Stop?
        get() = stops.firstOrNull { it.hitAt == null }

    /**
     * Throws NoSuchElementException if no stop is a pick-up.
     */
    val origin: Stop
        get() = stops.first { it.isPickUp }


    val point: Point
        get() = location.point

    /**
     * A RESERVE state is not active even though it is not terminated.
     */
    val isActive: Boolean
        get() = !isTerminated && !isReserveState

    val isFromReservation: Boolean
        get() = startType == StartType.RESERVED

    val isReserveState: Boolean
        get() = name == RHStateName.RESERVE

    /**
     * A rider without an id is treated as a guest.
     */
    val isRideForGuest: Boolean
        get() = rider.id == null

    val isRiderCancelStateFromReservation: Boolean
        get() = isFromReservation && name == RHStateName.RIDER_CANCEL

    val isTerminated: Boolean
        get() = name == RHStateName.TERMINATED

    /**
     * Delegates to the StateSnapshot default implementation.
     */
    override fun compare(snapshot: StateSnapshot): List<StateChange> = super.compare(snapshot)

    // Re-serializes the raw out-of-band map and reads it back as the requested payload type; null on failure.
    inline fun <reified T : OobPayload> parseOob(): T? = stateOob?.let {
        // A null stateOob skips all of this and yields null.
        val gson = Gson()
        try {
            val json = gson.toJson(it)
            val reader = JsonReader(StringReader(json))
            // T is reified, so its class is known at each call site and selects the Gson adapter.
            val payloadTypeAdapter = gson.getAdapter(TypeToken.get(T::class.java))
            payloadTypeAdapter.read(reader)
        } catch (e: IOException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
