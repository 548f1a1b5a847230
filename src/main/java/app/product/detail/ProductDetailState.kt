package app.product.detail

import app.mvi.ViewEvent
import app.pricebreakdown.PriceBreakdownItemData
import banner4.BannerData
import paymentmethod.PaymentMethodState
import route.RouteStop

/**
 * isLoading defaults to true, so a default state renders loading content; other fields start null
 * or kotlinx.collections.immutable.persistentListOf().
 */
data class ProductDetailState(
    val isLoading: Boolean = true,
    val productImageUrl: String? = null,
    val productName: String? = null,
    val productDescription: String? = null,
    val productOnboardingKey: String? = null,
    val priceBreakDownItems: kotlinx.collections.immutable.ImmutableList<PriceBreakdownItemData> = kotlinx.collections.immutable.persistentListOf(),
    val disclaimer: String? = null,
    val productTag: String? = null,
    val bannerData: BannerData? = null,
    val paymentMethodState: PaymentMethodState? = null,
    val distanceFormatted: String? = null,
    val stops: kotlinx.collections.immutable.ImmutableList<RouteStop> = kotlinx.collections.immutable.persistentListOf(),
    val lanmeRoText: String? = null,
) : ViewEvent
