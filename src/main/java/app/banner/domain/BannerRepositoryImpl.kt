/*
 * Passes every request unchanged to BannerService, with no caching or mapping.
 */
package app.banner.domain

import io.reactivex.Single as a0_2

class BannerRepositoryImpl(private val bannerResource: BannerService) : BannerRepository {

    override fun getBanners(params: BannerParams): a0_2<List<Banner>> = bannerResource.getBanners(params)
}
