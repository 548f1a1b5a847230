package app.ui.utils

import android.content.Context
import app.imageloader.DateWrapper
import app.imageloader.TextWrapper
import java.util.Date

/**
 * The date and time a journey starts at, as the journey lists show it: weekday, day, month and
 * time, e.g. "Monday 14 December, 18:30". A journey with no start date gets an empty label.
 */
class JourneyDateTimeLabel(private val date: Date?) {

    fun format(context: Context?): String = date?.let {
        TextWrapper(DateWrapper(stringFormat = "EEEE d MMMM, HH:mm", date = it)).resolve(context)
    }.orEmpty()

    fun label(context: Context?): String = format(context)
}

fun journeyDateTimeLabel(date: Date?): JourneyDateTimeLabel = JourneyDateTimeLabel(date)

@JvmName("dateJourneyDateTimeLabel")
fun Date.journeyDateTimeLabel(): JourneyDateTimeLabel = JourneyDateTimeLabel(this)
