package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates to and from text. Without a pattern the server's format is used.
 */
object DateFormatter {

    private const val SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

    fun format(time: Date, format: String = SERVER_PATTERN): String =
        SimpleDateFormat(format, if (format == SERVER_PATTERN) Locale.US else Locale.getDefault()).format(time)

    fun formatDate(time: Date, format: String): String = format(time, format)

    fun formatter(time: Date, format: String): String = format(time, format)

    fun formatTimestamp(timestamp: Date): String = format(timestamp)

    /** Throws [java.text.ParseException] when the text doesn't match the pattern. */
    fun parse(value: String, format: String = SERVER_PATTERN): Date =
        SimpleDateFormat(format, if (format == SERVER_PATTERN) Locale.US else Locale.getDefault()).parse(value)!!

    fun parseDate(value: String): Date = parse(value)

    fun parser(value: String, format: String): Date = parse(value, format)

    fun addSeconds(date: Date, seconds: Int): Date = Date(date.time + seconds * 1000L)

    /** The start of the date's day in the device's time zone. */
    fun truncateToDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /** Whether the date falls on today. */
    fun isSameDay(date: Date): Boolean = truncateToDay(date) == truncateToDay(Date())
}
