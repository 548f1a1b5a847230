package dates

import app.imageloader.DateWrapper
import app.imageloader.TextWrapper
import java.util.Date

/**
 * The date as the journey screens title it: weekday, day, month and time, e.g. "Monday 14
 * December, 18:30" (the journey lists' JourneyDateTimeLabel format), resolved by a StringProvider.
 */
fun Date.toDateText(): TextWrapper = TextWrapper(DateWrapper(stringFormat = "EEEE d MMMM, HH:mm", date = this))
