/*
 * Holds one driver's counter offer: offer and driver identity, ETA, timestamps, and the amount as
 * text.
 */
package counteroffer2

data class CounterOffer(
    val id: String,
    val driverId: String,
    val driverName: String,
    val driverAvatarUrl: String,
    val eta: Int,
    val createdAt: Long,
    val expiredAt: Long,
    val receivedAt: Long,
    val receivedAtLocalTime: Long,
    val amount: String,
)
