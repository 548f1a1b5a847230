/*
 * Domain entry point returning one banner list, or an error, per request.
 */
package app.banner.domain

import io.reactivex.Single as a0_2

interface BannerRepository {
    fun getBanners(params: BannerParams): a0_2<List<Banner>>
}
