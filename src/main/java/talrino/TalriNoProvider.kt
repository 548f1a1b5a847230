/*
 * Turns the receipt time of a noisy hint into a countdown that emits the formatted remaining time
 * once per second and then one expired message. remainingSeconds reads the clock to work out how
 * many of the 300 seconds are left. observeCountdown emits that many ticks, maps each one through
 * buildTimerInfo, and appends the expired item at the end.
 */
package talrino

import android.text.format.DateUtils
import app.injection.Clock
import app.strings.StringProvider
import com.cydaza.rider.R
import java.util.concurrent.TimeUnit
import kotlin.math.max
import io.reactivex.Observable as r_2

class TalriNoProvider(
        private val timeProvider: Clock,
        private val resourcesProvider: StringProvider
) : TalriNoSource {

    override fun observeCountdown(receivedAt: Long): r_2<TalriNoInfo> {

        val remainingSecondsTotal: Long = remainingSeconds(receivedAt)

        // The first tick is emitted at once, with values 1..total. Example: received 60 s ago
        // gives total 240, so the first item shows 239 as "03:59" and the last shows 0 as "00:00".
        // When total is 0, only the expired item is emitted.
        return r_2.intervalRange(1, remainingSecondsTotal, 0, 1, TimeUnit.SECONDS)
                .map { remainingSecondsSoFar: Long -> buildTimerInfo(remainingSecondsTotal, remainingSecondsSoFar) }
                .concatWith(
                        r_2.just(
                                TalriNoInfo(resourcesProvider.getString(R.string.noisy_optimus_hint_timer_expired), "")
                        )
                )
    }

    fun remainingSeconds(receivedAt: Long): Long {
        // Both times are truncated to whole seconds before subtracting, and max clamps hints older
        // than 300 s to 0 instead of a negative count.
        val secondsFromGCMReceive = timeProvider.currentTimeMillis() / 1000L - receivedAt / 1000L
        return max(0L, Companion.MAX_TIME_SECONDS - secondsFromGCMReceive)
    }

    private fun buildTimerInfo(
            remainingSecondsTotal: Long,
            remainingSecondsSoFar: Long
    ): TalriNoInfo {
        return TalriNoInfo(
                resourcesProvider.getString(R.string.noisy_optimus_hint_timer_expires_in),
                DateUtils.formatElapsedTime(remainingSecondsTotal - remainingSecondsSoFar)
        )
    }

    companion object {
        /** Time in seconds from the received date until a noisy hint timer expires */
        private const val MAX_TIME_SECONDS = 300L
    }
}
