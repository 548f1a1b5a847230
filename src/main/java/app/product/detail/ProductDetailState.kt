package app.product.detail

import app.mvi.ViewEvent
import app.pricebreakdown.PriceBreakdownItemData
import banner4.BannerData
import paymentmethod.PaymentMethodState
import route.RouteStop

/**
 * isLoading defaults to true, so a default state renders loading content; other fields start null
 * or app.collections.immutable.a_2.a().
 */
data class ProductDetailState(
    val isLoading: Boolean = true,
    val productImageUrl: String? = null,
    val productName: String? = null,
    val productDescription: String? = null,
    val productOnboardingKey: String? = null,
    val priceBreakDownItems: app.collections.immutable.f<PriceBreakdownItemData> = app.collections.immutable.a_2.a(),
    val disclaimer: String? = null,
    val productTag: String? = null,
    val bannerData: BannerData? = null,
    val paymentMethodState: PaymentMethodState? = null,
    val distanceFormatted: String? = null,
    val stops: app.collections.immutable.f<RouteStop> = app.collections.immutable.a_2.a(),
    val lanmeRoText: String? = null,
) : ViewEvent
