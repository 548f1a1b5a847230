/*
 * Holds auction bid prices in cents plus a currency; formatPrice formats only the current price.
 */
package auction

import app.util.formatCurrency

data class AuctionViewState(
    val currentPriceInCents: Int,
    val minPriceInCents: Int,
    val currency: String,
    val stepInCents: Int,
    val maxPriceInCents: Int,
    val recommendedPriceInCents: Int,
) {
    fun formatPrice(): String = currentPriceInCents.formatCurrency(currency)
}
