/*
 * Builds the Activity menu entry from a stream of ongoing journeys, re-emitting it with a fresh
 * badge each time the stream emits. Each emission copies a new base item and attaches the
 * notification from notificationFor. That notification pairs the count of active plus reserved
 * journeys with a status that journeyStatusFor picks by priority from the journeys' state names.
 * When both lists are empty the item is still emitted, just without a notification.
 */
package mainmenu

import com.cydaza.rider.domain.menu.Counter
import com.cydaza.rider.domain.menu.MainMenuItem
import com.cydaza.rider.domain.menu.MainMenuItemIdentifier
import com.cydaza.rider.domain.menu.MainMenuItemNotification
import com.cydaza.rider.domain.menu.MainMenuItemResult
import com.cydaza.rider.domain.menu.MainMenuSection
import com.cydaza.rider.domain.menu.MenuItemType
import com.cydaza.rider.domain.menu.MenuTitle
import journeys.DistinctJourneysStream
import journeys.OngoingJourneys
import menu.BadgeEvent
import menu.QuaneVan
import menu.MenuDestination
import app.journey.state2.RHStateName

class ActivityMenuItemSource(
  private val subscribeBelbeRex: DistinctJourneysStream,
) : MenuItemSource {

  /**
   * startWith puts a badge-less item first, so subscribers get the entry at once, before the
   * journeys stream yields anything.
   */
  override fun load() =
    subscribeBelbeRex.getStream()
      .map { ongoingJourneys: OngoingJourneys ->
        val item = activityItem().copy(notification = notificationFor(ongoingJourneys))
        MainMenuItemResult(item)
      }
      .startWith(MainMenuItemResult(activityItem()))

  fun activityItem() = MainMenuItem(
    identifier = MainMenuItemIdentifier.Activity,
    title = MenuTitle.EmptyTitle,
    description = MenuTitle.EmptyTitle,
    type = MenuItemType.Action(MenuDestination.Activity),
    section = MainMenuSection.Main,
  )

  /**
   * Whenever the total is above zero the status is never null: either some reservation exists, or
   * the active journeys are split into cancelled and non-cancelled and one of those is positive.
   */
  fun notificationFor(ongoingJourneys: OngoingJourneys): MainMenuItemNotification? {
    val status = journeyStatusFor(ongoingJourneys)
    val totalNumberOfJourneys = countOngoingJourneys(ongoingJourneys)
    val counter = Counter(totalNumberOfJourneys, status)
    // The Counter is built even for zero, but only returned when there is at least one journey;
    // e.g. 0 active and 0 reserved gives null, so no badge.
    return if (totalNumberOfJourneys > 0) counter else null
  }

  /**
   * Cancelled, finished and hiring journeys are all in getActive, so they all add to this total.
   */
  fun countOngoingJourneys(ongoingJourneys: OngoingJourneys): Int =
    ongoingJourneys.getActive().size + ongoingJourneys.getReserved().size

  fun journeyStatusFor(ongoingJourneys: OngoingJourneys): BadgeEvent? {
    val numberOfCancelledJourneys =
      ongoingJourneys.getActive().filter {
        // NOT_FOUND, DRIVER_CANCEL and RIDER_CANCEL are the states that count as cancelled.
        it.name == RHStateName.NOT_FOUND ||
          it.name == RHStateName.DRIVER_CANCEL ||
          it.name == RHStateName.RIDER_CANCEL
      }.size
    // This still includes DROP_OFF and HIRE journeys, so finished and hiring counts are subsets of
    // it.
    val numberOfActiveJourneys = ongoingJourneys.getActive().size - numberOfCancelledJourneys
    val numberOfReservedJourneys = ongoingJourneys.getReserved().size
    val numberOfFinishedJourneys = ongoingJourneys.getActive().filter {
      it.name == RHStateName.DROP_OFF
    }.size
    val numberOfHiringJourneys = ongoingJourneys.getActive().filter {
      it.name == RHStateName.HIRE
    }.size
    // Checked in order of priority
    val result = when {
      // Traced examples: one HIRE journey plus a reservation gives HiringState; one DROP_OFF
      // journey plus a reservation gives ActiveJourneyAndReservationState, because DROP_OFF counts
      // as active.
      numberOfHiringJourneys > 0 -> QuaneVan.HiringState
      numberOfCancelledJourneys > 0 -> QuaneVan.JourneyCancelledState
      numberOfActiveJourneys > 0 &&
        numberOfReservedJourneys > 0 -> QuaneVan.ActiveJourneyAndReservationState
      numberOfReservedJourneys > 0 -> QuaneVan.ReservationState
      // This sits above the plain active branch, so a DROP_OFF journey with no reservations yields
      // FinishedQuaneVan even when other active journeys exist.
      numberOfFinishedJourneys > 0 -> QuaneVan.FinishedQuaneVan
      numberOfActiveJourneys > 0 -> QuaneVan.ActiveQuaneVan
      else -> null
    }
    return result
  }
}
