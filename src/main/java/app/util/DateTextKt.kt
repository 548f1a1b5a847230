package app.util

import java.util.Date

/** This text read as a date in [pattern] (device locale), through [DateFormatter]. */
fun String.toDate(pattern: String): Date = DateFormatter.parse(this, pattern)

/** The date as text in [pattern] (device locale), through [DateFormatter]. */
fun Date.toFormattedDate(pattern: String): String = DateFormatter.format(this, pattern)
