/*
 * Data for one product's detail screen, where the fields after priceBreakdownList are optional, so
 * the asset mapper fills only the first five.
 */
package app.productdetail

import banner4.BannerData

data class ProductDetailUI(
    val id: String,
    val name: String,
    val description: String,
    val imageUrl: String?,
    val priceBreakdownList: List<BreakdownUI>?,
    val isLoading: Boolean = false,
    val disclaimer: String? = null,
    val freeTimeToCancelInSeconds: Int? = null,
    val bannerData: BannerData? = null,
    val lanmeRoText: String? = null
)
