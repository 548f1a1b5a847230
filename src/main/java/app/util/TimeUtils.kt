/*
 * Converts between seconds, milliseconds, minutes and days through TimeUnit. Conversions to a
 * larger unit truncate toward zero, and conversions to a smaller unit that overflow stop at
 * Long.MAX_VALUE or Long.MIN_VALUE.
 */
package app.util

import java.util.concurrent.TimeUnit

/**
 * Conversions between time units. Whole-unit results are truncated.
 */
object TimeUtils {

    fun toMillis(seconds: Long): Long = TimeUnit.SECONDS.toMillis(seconds)

    fun toMillis(seconds: Int): Long = toMillis(seconds.toLong())

    fun secondsToMillis(seconds: Long): Long = TimeUnit.SECONDS.toMillis(seconds)

    /**
     * Truncates toward zero: 1999 ms gives 1 and -1999 ms gives -1.
     */
    fun millisToSeconds(millis: Long): Long = TimeUnit.MILLISECONDS.toSeconds(millis)

    fun secondsToMinutes(seconds: Long): Long = TimeUnit.SECONDS.toMinutes(seconds)

    fun millisToMinutes(millis: Long): Long = TimeUnit.MILLISECONDS.toMinutes(millis)

    /** Seconds as fractional minutes, e.g. 90 gives 1.5. */
    fun toMinutes(seconds: Long): Double = seconds / 60.0

    fun daysToMillis(days: Long): Long = TimeUnit.DAYS.toMillis(days)
}
