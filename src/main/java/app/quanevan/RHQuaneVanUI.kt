/*
 * Builds a serializable snapshot of an RHState. The secondary constructor copies each state field,
 * except that the driver passes through resolveDriver, so a state with no driver assigned carries
 * null. Most derived members search the stops list by the pick-up, drop-off, driver-stop and hitAt
 * flags on Stop. The elapsed-time helpers return whole seconds between two millisecond instants,
 * clamped at zero.
 */
package app.quanevan

import app.domain.geo.HubMeetingPoint
import app.injection.Clock2
import app.journey.state2.ConnectionType
import app.journey.state2.ServiceType
import app.journey3.StartType
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.here.model.Disclaimer
import com.cydaza.rider.domain.journey.Product
import com.cydaza.rider.domain.state.DisplayText
import com.cydaza.rider.domain.state.Driver
import com.cydaza.rider.domain.state.LegacyStatePaymentMethod
import com.cydaza.rider.domain.state.Location
import com.cydaza.rider.domain.state.Price
import com.cydaza.rider.domain.state.RHState
import com.cydaza.rider.domain.state.Rider
import com.cydaza.rider.domain.state.StateActions
import com.cydaza.rider.domain.state.StatePaymentMethod
import com.cydaza.rider.domain.state.Stop
import com.cydaza.rider.domain.state.Vehicle
import java.io.Serializable
import java.util.Date

data class RHQuaneVanUI(
    val stateName: String,
    val createdAt: Date,
    val startAt: Date,
    val location: Location,
    val journeyId: String,
    val stops: List<Stop>,
    val vehicle: Vehicle?,
    val rider: Rider,
    val driver: Driver?,
    val cancelReason: String?,
    val price: Price?,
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
    val stateOob: HashMap<String, *>?,
    val stateSource: ConnectionType,
    val serviceType: ServiceType,
    val receivedAtLocalTime: Long,
    val isWorkJourney: Boolean?,
    val legacyStatePaymentMethod: LegacyStatePaymentMethod?,
    val paymentMethod: StatePaymentMethod?
) : Serializable {
  /**
   * Arguments are positional, so their order must match the primary constructor. stateName takes
   * state.name.name, which is the string that isSearching compares.
   */
  constructor(state: RHState) : this(
      state.name.name,
      state.createdAt,
      state.startAt,
      state.location,
      state.journeyId,
      state.stops,
      state.vehicle,
      state.rider,
      resolveDriver(state),
      state.cancelReason,
      state.price,
      state.product,
      state.startType,
      state.shareURL,
      state.actions,
      state.searchingAt,
      state.searchingUntil,
      state.disclaimer,
      state.displayText,
      state.regionId,
      state.isHotHire,
      state.stateOob,
      state.stateSource,
      state.serviceType,
      state.receivedAtLocalTime,
      state.isWorkJourney,
      state.legacyStatePaymentMethod,
      state.paymentMethod
  )

  /**
   * A rider with a null id counts as GUEST.
   */
  fun getRiderType(): RiderRole = if (rider.id == null) RiderRole.GUEST else RiderRole.USER

  /**
   * True only when the pick-up stop has a meeting point and stateName is one of these four names.
   */
  val isSearching: Boolean
    get() = getPickUpMeetingPoint() != null && stateName in listOf("CREATING", "HIRE", "HIRED", "ARRIVED")

  /**
   * hasStops runs first, so the stops[0] fallback in getPickUpStop is never reached on an empty
   * list.
   */
  val hasPickUpThumbnail: Boolean
    get() = hasStops() && getPickUpStop().thumbnail != null

  val nonDriverStops: List<Stop>
    get() = stops.filter { !it.isDriverStop }

  // Locally built state that has not been refreshed for more than 60 seconds
  val isLocalLongWait: Boolean
    get() = stateSource == ConnectionType.LOCAL && getSecondsSinceReceived() > 60

  val isReserved: Boolean
    get() = startType == StartType.RESERVED

  /**
   * Integer division truncates, so a last hit 5,500 ms ago gives 5. A last hit later than now
   * gives a negative value, which becomes 0.
   */
  fun getSecondsSinceLastHit(): Int =
    ((Date().time - lastHitMillis) / 1000).toInt().coerceAtLeast(0)

  /**
   * Same as the overload above, but reads the time from the given Clock2 instead of a new Date.
   */
  fun getSecondsSinceLastHit(timeProvider: Clock2): Int =
    ((timeProvider.currentDate().time - lastHitMillis) / 1000).toInt().coerceAtLeast(0)

  /**
   * When no stop has been hit, lastHitMillis equals createdAt, so this is 0. It is positive only
   * when the last hit precedes creation.
   */
  fun getCreationLagSeconds(): Int =
    ((createdAt.time - lastHitMillis) / 1000).toInt().coerceAtLeast(0)

  /**
   * receivedAtLocalTime is compared directly with epoch milliseconds.
   */
  fun getSecondsSinceReceived(): Int =
    ((Date().time - receivedAtLocalTime) / 1000).toInt().coerceAtLeast(0)

  fun getSecondsSinceStartAt(timeProvider: Clock2): Int =
    ((timeProvider.currentDate().time - startAt.time) / 1000).toInt().coerceAtLeast(0)

  /**
   * A start 30 minutes after creation gives 1800.
   */
  fun getSecondsToStart(): Int =
    ((startAt.time - createdAt.time) / 1000).toInt().coerceAtLeast(0)

  // Hit time of the last reached stop, or the creation time when no stop was reached yet
  val lastHitMillis: Long
    get() = (getLastHitStop()?.hitAt ?: createdAt).time

  fun hasSearchingAt(): Boolean = searchingAt != null

  fun getDropOffStop(): Stop? = stops.firstOrNull { it.isDropOff }

  fun getDriverStop(): Stop? = stops.firstOrNull { it.isDriverStop }

  fun hasDropOff(): Boolean = stops.any { it.isDropOff }

  fun hasStops(): Boolean = stops.isNotEmpty()

  /**
   * Takes the last hit stop in list order, not the one with the latest hit time.
   */
  fun getLastHitStop(): Stop? = stops.lastOrNull { it.hitAt != null }

  fun getPickUpMeetingPoint(): HubMeetingPoint? = stops.firstOrNull { it.isPickUp }?.meetingPoint

  fun getPendingStop(): Stop? = stops.firstOrNull { it.hitAt == null }

  /**
   * Falls back to the first stop when none is flagged as pick-up, and throws if stops is empty.
   */
  fun getPickUpStop(): Stop = stops.firstOrNull { it.isPickUp } ?: stops[0]

  /**
   * The meeting point location is used over the stop's own point when the pick-up stop has one.
   */
  fun getPoint(): Point = getPickUpMeetingPoint()?.loc ?: getPickUpStop().point

  enum class RiderRole { USER, GUEST }
}
