package app.timer

import app.tooltip.Tooltip
import kotlinx.coroutines.delay

/**
 * Shows [tooltip] after [delayMillis] and hides it again after [visibleMillis]. start suspends for
 * the whole wait, so cancelling the caller's scope cancels a pending tooltip.
 */
class DelayTimer(
    private val delayMillis: Long = DEFAULT_DELAY_MILLIS,
    private val visibleMillis: Long = DEFAULT_VISIBLE_MILLIS,
    val tooltip: Tooltip = Tooltip(),
) {

    suspend fun start() {
        delay(delayMillis)
        tooltip.showFor(visibleMillis)
    }

    fun cancel() {
        tooltip.dismiss()
    }

    companion object {
        private const val DEFAULT_DELAY_MILLIS = 1_000L
        private const val DEFAULT_VISIBLE_MILLIS = 5_000L
    }
}
