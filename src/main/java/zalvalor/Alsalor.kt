/*
 * Holds a requested-action dialog with its expiry timestamps and local receipt time, and computes
 * the time left before it expires.
 */
package zalvalor

import actions.ActionRequested
import app.util.toMillis
import java.util.Date

data class Alsalor(
    val expiredAt: Long,
    val receivedAt: Long,
    val receivedAtLocalTime: Long,
    val dialog: ActionRequested
) {

    fun getRemainingMillis(): Long {
        val millisSinceReceived = Date().time - receivedAtLocalTime
        // Remaining time is the lifetime (expiredAt minus receivedAt) less the local time elapsed
        // since receipt. For example, a 30000 lifetime with 10000 elapsed leaves 20000, and the
        // result is clamped at 0.
        val remainingTime = expiredAt - receivedAt - millisSinceReceived
        return maxOf(remainingTime, 0)
    }

    fun isExpiringSoon(): Boolean {
        return getRemainingMillis() < toMillis(1)
    }

}
