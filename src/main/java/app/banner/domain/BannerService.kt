/*
 * Maps params to API arguments: Home sends its point and nulls group and product, while Checkout
 * sends both ids and a null location. The sealed class keeps the when exhaustive.
 */
package app.banner.domain

import io.reactivex.Single as a0_2

class BannerService(private val bannerApi: BannerApi) {

    fun getBanners(params: BannerParams): a0_2<List<Banner>> = when (params) {
        is BannerParams.Home -> bannerApi.getBanners(
            state = params.state,
            location = params.point,
            groupId = null,
            productId = null,
        )
        is BannerParams.Checkout -> bannerApi.getBanners(
            state = params.state,
            location = null,
            groupId = params.groupId,
            productId = params.productId,
        )
    }
}
