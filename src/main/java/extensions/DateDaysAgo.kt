package extensions

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Whole days elapsed from this date to now; a date in the future gives a negative count.
 */
fun Date.daysAgo(): Int = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - time).toInt()
