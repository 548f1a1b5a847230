package checkout.modular

/**
 * A product of the checkout products module. `display.isDetailed` picks the detailed item, and a
 * non-null `auction` the auction item.
 */
data class Product(
    val id: String,
    val name: String,
    val description: String?,
    val display: Display,
    val auction: AuctionConfig?,
    val visualData: checkout.Product.VisualData? = null,
    val onboardingKey: String? = null,
    val displayInfoPopup: Boolean = false,
    val receivedAtLocalTime: Long = 0,
    val remainingTime: Long? = null,
) {
    data class Display(val isDetailed: Boolean)

    data class AuctionConfig(
        val minPriceInCents: Long,
        val maxPriceInCents: Long,
        val stepInCents: Long,
        val currency: String,
        val currentAmountInCents: Long,
    )
}
