package app.strings

import com.cydaza.rider.R
import java.text.DecimalFormat
import java.text.Format

/**
 * Formats a time value given in seconds as hours and minutes, or as minutes and seconds
 * when it is under an hour.
 */
fun StringProvider.formatWaitingTime(rawSeconds: Int): String {
    val numberFormat: Format = DecimalFormat("00")
    // For 3725 the parts are 5 s, 62 total minutes, 2 min and 1 h, which gives "01" and "02".
    val seconds = rawSeconds % 60
    val allMinutes = rawSeconds / 60
    val minutes = allMinutes % 60
    val hours = allMinutes / 60

    val formattedSeconds = numberFormat.format(seconds)
    val formattedMinutes = numberFormat.format(minutes)
    val formattedHours = numberFormat.format(hours)

    // With a nonzero hour count, seconds are not shown.
    return if (hours != 0) {
        this.getString(R.string.arrived_waiting_time_hours, formattedHours, formattedMinutes)
    } else {
        this.getString(
            R.string.arrived_waiting_time_minutes,
            formattedMinutes,
            formattedSeconds
        )
    }
}
