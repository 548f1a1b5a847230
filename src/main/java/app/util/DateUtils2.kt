package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Calendar fields of dates written as text. Text not matching the format throws
 * [java.text.ParseException].
 */
object DateUtils2 {

    /** Sets the calendar to the date the text gives in the format. */
    fun setTime(calendar: Calendar, text: String, format: String) {
        calendar.time = SimpleDateFormat(format, Locale.US).parse(text)!!
    }

    /** The zero-based month of the date, as Calendar.MONTH gives it. */
    fun getMonth(calendar: Calendar, text: String, format: String): Int {
        setTime(calendar, text, format)
        return calendar.get(Calendar.MONTH)
    }

    fun getYear(calendar: Calendar, text: String, format: String): Int {
        setTime(calendar, text, format)
        return calendar.get(Calendar.YEAR)
    }
}
