package util

import android.text.format.DateUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The month and year of this date in the device language, e.g. "March 2024". */
fun Date.formatMonthYear(): String = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(this)

/** This date as a medium-length date in the device language, e.g. "Mar 5, 2024". */
fun Date.toFormattedDate(): String = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(this)

/** True when this date falls on the device's current day. */
fun Date.isToday(): Boolean = DateUtils.isToday(time)

/** Whole seconds from [date] until now; negative for a date still to come. */
fun secondsSince(date: Date): Int = ((System.currentTimeMillis() - date.time) / 1000).toInt()
