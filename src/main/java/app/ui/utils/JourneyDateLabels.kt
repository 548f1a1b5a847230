package app.ui.utils

import app.imageloader.DateWrapper
import app.imageloader.TextWrapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date and time labels of journeys, in the device's language. The labels with a time follow the
 * device's 12/24-hour setting.
 */
object JourneyDateLabels {

    /** Weekday, day and month, e.g. "Monday 14 December". */
    fun formatWeekdayDate(date: Date): String =
        SimpleDateFormat("EEEE d MMMM", Locale.getDefault()).format(date)

    /** Day, month and time, e.g. "14 Dec, 18:30". */
    fun journeyShortDateTimeLabel(date: Date): TextWrapper =
        TextWrapper(DateWrapper(stringFormat = "d MMM, HH:mm", date = date))

    /** The time of day, e.g. "18:30". */
    fun justNowLabel(date: Date): TextWrapper =
        TextWrapper(DateWrapper(stringFormat = "HH:mm", date = date))

    /** Weekday, day, month and time of a booked journey, e.g. "Mon 14 Dec, 18:30". */
    fun bookingDateLabel(date: Date): TextWrapper =
        TextWrapper(DateWrapper(stringFormat = "EEE d MMM, HH:mm", date = date))
}
