package com.cydaza.rider.utils.date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Fields of a [Date] in the device's time zone, as the date pickers use them.
 */
object DateUtils {

    /** The zero-based month of the date (Calendar.MONTH: 0 is January). */
    fun getCurrentMonth(date: Date): Int =
        Calendar.getInstance().apply { time = date }.get(Calendar.MONTH)

    /** The four-digit year of the date, in ASCII digits whatever the device's locale. */
    fun formatYear(date: Date): String = SimpleDateFormat("yyyy", Locale.US).format(date)
}
