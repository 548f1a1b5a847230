/*
 * Copies a CounterOffer field by field into a UI model and derives countdown values from it. The
 * total lifetime is fixed when the object is built, while the remaining time and the expiring-soon
 * flag are getters that read the device clock on every access.
 */
package selvatix

import app.util.TimeUtils as DurationMapper
import counteroffer2.CounterOffer
import java.util.Date

data class CounterOfferUI(
    val id: String,
    val driverId: String,
    val driverName: String,
    val driverAvatarUrl: String,
    val eta: Int,
    val createdAt: Long,
    val expiredAt: Long,
    val receivedAt: Long,
    val receivedAtLocalTime: Long,
    val amount: String
) {

    companion object {
        /**
         * Maps every field one to one, with no conversion.
         */
        fun fromCounterOffer(counterOffer: CounterOffer) = CounterOfferUI(
            id = counterOffer.id,
            driverName = counterOffer.driverName,
            driverId = counterOffer.driverId,
            driverAvatarUrl = counterOffer.driverAvatarUrl,
            eta = counterOffer.eta,
            createdAt = counterOffer.createdAt,
            expiredAt = counterOffer.expiredAt,
            receivedAt = counterOffer.receivedAt,
            receivedAtLocalTime = counterOffer.receivedAtLocalTime,
            amount = counterOffer.amount
        )
    }

    /**
     * Worked once at construction, e.g. createdAt 1000 and expiredAt 61000 give 60000.
     */
    val durationMillis = expiredAt - createdAt

    // Time left until expiry, minus the local time elapsed since the offer was received.
    val remainingMillis: Long
        get() = (expiredAt - receivedAt - (Date().time - receivedAtLocalTime)).coerceAtLeast(0)

    /**
     * Re-evaluated on every read because it uses remainingMillis, e.g. expiredAt 60000, receivedAt
     * 20000 and 15000 ms of local time since receipt give 25000, and results below zero are
     * clamped to 0.
     */
    val isExpiringSoon: Boolean
        get() = remainingMillis < DurationMapper.toMillis(1)
}
