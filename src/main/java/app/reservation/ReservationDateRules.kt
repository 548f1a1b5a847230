/*
 * Computes the earliest bookable moment from a fixed now and an optional lead time. From it, it
 * derives the lower bounds of the hour and minute wheels. The bounds and the step are fixed
 * values, and calendars are built in timeZone.
 */
package app.reservation

import app.util.TimeUtils
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

data class ReservationDateRules(
  val now: Date = Date(),
  val minTimeForToday: Long? = null,
  val timeZone: TimeZone = TimeZone.getDefault()
) {

  companion object {
    val DEFAULT_MIN_TIME_MILLIS = TimeUnit.MINUTES.toMillis(60)
    val ROUNDING_STEP_MILLIS = TimeUnit.MINUTES.toMillis(5)
  }

  val minHour get() = 0
  val maxHour get() = 23
  val maxMinute get() = 55
  val minuteStep get() = 5
  val maxDaysAhead get() = 365

  // Earliest bookable time: now plus the minimum lead time, rounded up to the next rounding step.
  fun computeEarliestDate(): Date {
    // Without minTimeForToday the lead time is 60 minutes.
    val minTime = minTimeForToday?.let { TimeUtils.toMillis(it) } ?: DEFAULT_MIN_TIME_MILLIS
    // Example: at 10:02:30 the remainder and the offset are both 2:30, so the default lead gives
    // 11:05:00.
    val remainder = now.time % ROUNDING_STEP_MILLIS
    val roundingOffset = if (remainder == 0L) 0L else ROUNDING_STEP_MILLIS - remainder
    return Date(now.time + minTime + roundingOffset)
  }

  fun getEarliestCalendar(): Calendar = computeEarliestDate().time.toCalendar()

  /**
   * True when the given time is strictly later than the earliest calendar.
   */
  fun isBeforeEarliestSelectable(currentSelectedTime: Calendar): Boolean =
    currentSelectedTime.timeInMillis > getEarliestCalendar().timeInMillis

  private fun isDifferentDayFromNow(currentSelectedTime: Calendar): Boolean {
    val selectedDay = currentSelectedTime.get(Calendar.DAY_OF_YEAR)
    val todayDay = now.time.toCalendar().get(Calendar.DAY_OF_YEAR)
    return selectedDay != todayDay
  }

  /**
   * The full hour range opens only for a later selection on another day-of-year than now; the year
   * is not compared.
   */
  fun getMinHourFor(currentSelectedTime: Calendar): Int {
    if (isBeforeEarliestSelectable(currentSelectedTime) && isDifferentDayFromNow(currentSelectedTime)) return minHour
    return getEarliestCalendar().get(Calendar.HOUR_OF_DAY)
  }

  /**
   * Returns 0 when the given calendar is later than the earliest one, and otherwise the earliest
   * minute.
   */
  fun getMinMinuteFor(minTimeUserCanSelect: Calendar): Int {
    if (isBeforeEarliestSelectable(minTimeUserCanSelect)) return 0
    return getEarliestCalendar().get(Calendar.MINUTE)
  }

  private fun Long.toCalendar(): Calendar = Calendar.getInstance(timeZone).apply { timeInMillis = this@toCalendar }
}
