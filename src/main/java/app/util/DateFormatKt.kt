package app.util

import java.util.Date

/** The date as text in [pattern] (device locale), through [DateFormatter]. */
fun Date.format(pattern: String): String = DateFormatter.format(this, pattern)
