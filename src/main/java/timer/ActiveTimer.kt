/*
 * Pairs a java.util.Timer with the StatsTimerTask scheduled on it; the task stays null until one
 * is set.
 */
package timer

import java.util.Timer

internal data class ActiveTimer(
    val timer: Timer = Timer(),
    var timerTask: StatsTimerTask? = null
)
