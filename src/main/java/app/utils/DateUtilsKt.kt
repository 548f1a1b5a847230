/*
 * Date helpers that compare calendar days and format dates and times in the configuration's first
 * locale.
 */
package app.utils

import android.content.Context
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.isSameDay(other: Date): Boolean {
    // Days are compared as yyyyMMdd strings in the default time zone, so 23:59 and 00:01 on
    // consecutive days differ.
    val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    return simpleDateFormat.format(this) == simpleDateFormat.format(other)
}

fun Date.formatDate(context: Context): String {
    val locale = getPrimaryLocale(context)
    val format = DateFormat.getDateInstance(DateFormat.LONG, locale)
    return format.format(this)
}

fun Date.formatTime(context: Context): String {
    val locale = getPrimaryLocale(context)
    val dateFormatter = DateFormat.getTimeInstance(DateFormat.SHORT, locale)
    return dateFormatter.format(this)
}

@Suppress("DEPRECATION")
private fun getPrimaryLocale(context: Context): Locale {
    // Only the first entry of the configuration's locale list decides the format.
    return context.resources.configuration.locales[0]
}
