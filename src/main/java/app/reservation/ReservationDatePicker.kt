/*
 * Drives three wheel pickers (day, hour, minute) so the combined selection is bounded below by the
 * earliest bookable time from ReservationDateRules. Construction sets up the day, hour and minute
 * wheels in that order and then applies the optional initial date. A day change recomputes both
 * the hour and minute lower bounds, and an hour change recomputes only the minute bound.
 * buildSelectedCalendar turns the wheel values into a Calendar, updateSelectedDate stores it in
 * selectedDate, and userChanged turns true on any wheel change.
 */
package app.reservation

import android.text.format.DateUtils
import android.widget.NumberPicker

import app.util.DateFormatter

import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.picker.CustomFontNumberPicker

import java.util.Calendar
import java.util.Date

class ReservationDatePicker(
  private val dayPicker: CustomFontNumberPicker,
  private val hourPicker: CustomFontNumberPicker,
  private val minPicker: CustomFontNumberPicker,
  initialDate: Date?,
  minTimeForToday: Long?
) {

  companion object

  /**
   * The rules' now defaults to the moment of construction, so the earliest time does not advance
   * while this picker lives.
   */
  val rules = ReservationDateRules(minTimeForToday = minTimeForToday)

  internal var selectedDate: Date? = null

  var userChanged: Boolean = false

  val minSelectableCalendar: Calendar
    get() {
      // Uses the selected day and hour with the minute forced to the minute wheel's lower bound,
      // e.g. minValue 7 gives minute 35.
      val calendar = buildSelectedCalendar()
      calendar.set(Calendar.MINUTE, minPicker.minValue * rules.minuteStep)
      return calendar
    }

  /**
   * Order matters: hour setup reads dayPicker.value, and minute setup also reads hourPicker.value,
   * both through buildSelectedCalendar.
   */
  init {
    setupDayPicker()
    setupHourPicker()
    setupMinutePicker()
    initialDate?.let { setReservationDate(it) }
  }

  private fun setupDayPicker() {
    // Day values are offsets from the earliest selectable day, 0 to 365.
    dayPicker.minValue = rules.minHour
    dayPicker.maxValue = rules.maxDaysAhead
    dayPicker.wrapSelectorWheel = false
    dayPicker.setFormatter(createDayFormatter())
    dayPicker.value = dayPicker.minValue

    dayPicker.setOnValueChangedListener { _, _, _ ->
      userChanged = true
      refreshPickers()
    }

    dayPicker.setInitialValue()

    // The empty click listener and the long-click listener returning true consume taps and long
    // presses on the wheel.
    dayPicker.setOnClickListener { }
    dayPicker.setOnLongClickListener { true }
  }

  private fun setupHourPicker() {
    hourPicker.apply {
      maxValue = rules.maxHour
      setFormatter(createHourFormatter())
      setOnValueChangedListener { _, _, _ ->
        userChanged = true
        updateMinutePicker()
      }
      // With firstSetup true the hour is always moved to the earliest hour.
      updateHourPicker(true)
      setInitialValue()
      setOnClickListener { }
      setOnLongClickListener { true }
    }
  }

  private fun updateHourPicker(firstSetup: Boolean = false) {
    hourPicker.minValue = rules.getMinHourFor(buildSelectedCalendar())

    // Otherwise a selection later than the earliest time keeps the user's hour, and any other
    // selection is reset to the earliest hour.
    if (rules.isBeforeEarliestSelectable(buildSelectedCalendar()) && !firstSetup) return

    hourPicker.value = rules.getEarliestCalendar().get(Calendar.HOUR_OF_DAY)
  }

  private fun setupMinutePicker() {
    minPicker.apply {
      // 55 / 5 gives indexes 0 to 11, which the formatter shows as 00 to 55.
      maxValue = rules.maxMinute / rules.minuteStep
      setFormatter(createMinuteFormatter())
      setOnValueChangedListener { _, _, _ -> userChanged = true }
      updateMinutePicker(true)
      setInitialValue()
      setOnClickListener { }
      setOnLongClickListener { true }
    }
  }

  private fun updateMinutePicker(firstSetup: Boolean = false) {
    // The bound is a wheel index, e.g. an earliest minute of 35 gives minValue 7.
    minPicker.minValue = rules.getMinMinuteFor(minSelectableCalendar) / rules.minuteStep

    if (rules.isBeforeEarliestSelectable(
        buildSelectedCalendar()
      ) && !firstSetup
    ) return

    minPicker.value = rules.getEarliestCalendar().get(Calendar.MINUTE) / rules.minuteStep
  }

  fun updateSelectedDate() {
    selectedDate = Date(buildSelectedCalendar().timeInMillis)
  }

  // Number of days between today and the earliest selectable day.
  fun getDayOffset(): Int {
    // Example: earliest time is tomorrow at 10:00 and now is 20:00. msDiff is 14 h, so whole days
    // are 0, and now plus 14 h is not today, giving 1.
    val earliestTime = rules.getEarliestCalendar().time.time
    if (DateUtils.isToday(earliestTime)) return 0
    val currentTime = Calendar.getInstance().time.time
    val msDiff = (earliestTime - currentTime).toInt()
    val msDiffMod = msDiff % DateUtils.DAY_IN_MILLIS.toInt()
    return (msDiff - msDiffMod) / DateUtils.DAY_IN_MILLIS.toInt() + if (DateUtils.isToday(currentTime + msDiffMod)) 0 else 1
  }

  /**
   * Starts from the current moment, so seconds and milliseconds come from now and only the day,
   * hour and minute follow the wheels.
   */
  fun buildSelectedCalendar(): Calendar = Calendar.getInstance().apply {
    add(Calendar.DAY_OF_YEAR, dayPicker.value + getDayOffset())
    set(Calendar.HOUR_OF_DAY, hourPicker.value)
    set(Calendar.MINUTE, minPicker.value * rules.minuteStep)
  }

  private fun refreshPickers() {
    updateHourPicker()
    updateMinutePicker()
  }

  private fun createDayFormatter() = NumberPicker.Formatter { i -> formatDayLabel(i) }

  /**
   * Index i counts days from the earliest day, and index 0 shows the "today" string only when that
   * day is today.
   */
  private fun formatDayLabel(i: Int): String {
    val earliestTime = rules.getEarliestCalendar()
    if (i == 0 && DateUtils.isToday(earliestTime.time.time)) {
      return dayPicker.context.getString(R.string.vehicle_selection_reservation_date_picker_today)
    }
    earliestTime.add(Calendar.DAY_OF_YEAR, i)
    return DateFormatter.formatDate(earliestTime.time, dayPicker.context.getString(R.string.vehicle_selection_reservation_date_picker_day_format))
  }

  private fun createHourFormatter() = NumberPicker.Formatter { i -> formatHour(i) }

  private fun formatHour(i: Int): String = String.format("%02d", i)

  private fun createMinuteFormatter() = NumberPicker.Formatter { i -> formatMinute(i) }

  private fun formatMinute(i: Int): String = String.format("%02d", i * rules.minuteStep)

  /**
   * Wheels are set only when the reservation is later than the earliest selectable time; otherwise
   * the defaults stay.
   */
  private fun setReservationDate(reservationDate: Date) {
    val now = Calendar.getInstance()
    val reservationDateCalendar = Calendar.getInstance()
    reservationDateCalendar.time = reservationDate
    if (rules.isBeforeEarliestSelectable(reservationDateCalendar)) {
      // Example: now is day 364 of a 365-day year and the reservation is day 2 of the next year,
      // giving 2 - 364 + 365 = 3 before the offset is subtracted.
      dayPicker.value =
        reservationDateCalendar.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR) - getDayOffset() +
          if (reservationDateCalendar.get(Calendar.YEAR) > now.get(Calendar.YEAR)) now.getActualMaximum(Calendar.DAY_OF_YEAR) else 0
      // The hour and minute bounds are refreshed before each value is set, so they match the newly
      // chosen day and hour.
      updateHourPicker()
      hourPicker.value = reservationDateCalendar.get(Calendar.HOUR_OF_DAY)
      updateMinutePicker()
      minPicker.value = reservationDateCalendar.get(Calendar.MINUTE) / rules.minuteStep
    }
  }
}
