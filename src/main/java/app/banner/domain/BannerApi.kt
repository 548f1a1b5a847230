/*
 * Declares a one-shot fetch of banners by screen state, with optional location, group and product.
 */
package app.banner.domain

import com.cydaza.rider.domain.deviceposition.model.Point
import io.reactivex.Single as a0_2

interface BannerApi {
    fun getBanners(state: String, location: Point?, groupId: String?, productId: String?): a0_2<List<Banner>>
}
