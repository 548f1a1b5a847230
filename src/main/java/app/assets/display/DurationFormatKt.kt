/*
 * Splits a count of seconds into two-digit hour, minute and second strings.
 */
package app.assets.display

import java.text.DecimalFormat
import java.text.NumberFormat

fun Long.formatDuration(): ElapsedTime {
    val elapsed = this
    // The "00" pattern pads single digits, so 5 becomes "05".
    val format: NumberFormat = DecimalFormat("00")
    val seconds = elapsed % 60
    val minutes = (elapsed / 60) % 60
    // For example, 3725 gives 5 seconds, 62 % 60 = 2 minutes and 1 hour, which yields "05", "02"
    // and "01".
    val hours = (elapsed / 60 / 60) % 60
    val secondsText = format.format(seconds)
    val minutesText = format.format(minutes)
    val hoursText = format.format(hours)
    return ElapsedTime(secondsText, minutesText, hoursText)
}
