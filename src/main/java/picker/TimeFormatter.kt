/*
 * Formats timestamps and hours for display, using localized resource strings.
 */
package picker

import android.content.Context
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import resources.Strings

internal class TimeFormatter(private val context: Context) {
    /**
     * Pattern and formatter are created on the first non-today formatTimestamp call, then reused
     * with that moment's default locale.
     */
    private val pattern: String by lazy { loadPattern() }
    private val formatter: SimpleDateFormat by lazy { createFormatter() }

    fun formatTimestamp(time: Long): String = if (DateUtils.isToday(time)) {
        context.getString(Strings.today)
    } else {
        formatter.format(Date(time))
    }

    /**
     * Zero-pads to two digits: 7 gives "07", 13 gives "13".
     */
    fun formatHour(hour: Int): String = String.format(Locale.getDefault(), "%02d", hour)

    private fun createFormatter() = SimpleDateFormat(pattern, Locale.getDefault())

    private fun loadPattern() = context.getString(Strings.datePattern)

    private companion object
}
