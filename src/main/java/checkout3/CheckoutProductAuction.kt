/*
 * Auction bounds, step and current amount, all held as Long cents.
 */
package checkout3

data class CheckoutProductAuction(
    val recommendedPriceInCents: Long,
    val minPriceInCents: Long,
    val maxPriceInCents: Long,
    val stepInCents: Long,
    val currency: String,
    val currentAmountInCents: Long
)
