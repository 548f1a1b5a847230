/*
 * Formats a date with a literal pattern or, failing that, a required pattern resource, both
 * adjusted to the device's 12 or 24 hour clock.
 */
package app.imageloader

import android.content.Context
import androidx.annotation.StringRes
import app.util.DateFormatter
import java.util.Date

data class DateWrapper(
    @StringRes val formatResId: Int? = null,
    val stringFormat: String? = null,
    val date: Date,
) {
    fun resolve(context: Context): String {
        return DateFormatter.format(
            date,
            stringFormat?.run { context.formatTimePattern(this) } ?: context.getLocalizedString(formatResId!!),
        )
    }
}
