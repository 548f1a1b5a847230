package com.cydaza.rider.utils.date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Month fields and formatting of a [Calendar], as the date pickers use them.
 */
object CalendarUtils {

    /**
     * Moves the calendar to the zero-based month (Calendar.MONTH) of its year. The day is kept
     * where the month has it and otherwise set to the month's last day, so the month never rolls
     * over into the next one (31 January moved to February gives 28 or 29 February).
     */
    fun setMonth(calendar: Calendar, month: Int) {
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
    }

    /** The calendar's time written in the [SimpleDateFormat] pattern, in the locale's words. */
    fun formatCalendar(calendar: Calendar, pattern: String, locale: Locale): String =
        SimpleDateFormat(pattern, locale).apply { timeZone = calendar.timeZone }.format(calendar.time)
}
