package timer

import java.util.TimerTask

/**
 * A timer task that runs one stats collection tick each time it fires.
 */
internal class StatsTimerTask(private val tick: () -> Unit) : TimerTask() {
    override fun run() = tick()
}
