/*
 * Immutable record of one checkout product, holding display-ready strings, image sources and
 * optional auction, banner and timing data.
 */
package checkout3

import banner4.BannerData

/**
 * Every field from tag onward has a default, so callers may omit them: nullable ones default to
 * null, receivedAtLocalTime to 0L and hasPopupInformation to false.
 */
data class CheckoutProduct(
    val id: String,
    val name: String,
    val imageUrl: String,
    val detailImageUrl: String,
    val defaultImage: Int,
    val description: String?,
    val formattedPriceWithDiscount: String?,
    val formattedSuperscriptedPart: String?,
    val formattedBasePrice: String,
    val subtitleSelected: String,
    val subtitleSelectedHighlight: String?,
    val subtitleUnselected: String,
    val tag: String? = null,
    val additionalDescription: String? = null,
    val complianceInfoRemainingTime: Long? = null,
    val receivedAtLocalTime: Long = 0L,
    val hasPopupInformation: Boolean = false,
    val auctionConfig: CheckoutProductAuction? = null,
    val onboardingKey: String? = null,
    val bannerData: BannerData? = null
)
