package app.util

/** Milliseconds to whole seconds. */
@JvmName("longToSeconds")
fun Long.toSeconds(): Long = TimeUtils.millisToSeconds(this)

fun toSeconds(millis: Long): Long = TimeUtils.millisToSeconds(millis)

/** Seconds to milliseconds. */
fun Int.toMillis(): Int = this * 1000

fun toMillis(seconds: Long): Long = TimeUtils.toMillis(seconds)

/** Seconds to whole minutes. */
fun Int.toMinutes(): Int = this / 60

/** Seconds to fractional minutes. */
fun toMinutes(seconds: Long): Double = TimeUtils.toMinutes(seconds)
