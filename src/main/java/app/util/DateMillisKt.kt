package app.util

import java.util.Date

/** The date [millis] milliseconds after this one. */
fun Date.addMillis(millis: Long): Date = Date(time + millis)
