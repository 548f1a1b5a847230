/*
 * Fetches banners through the API definition and maps each response into domain banners, so
 * callers of BannerApi only ever receive Banner objects.
 */
package app.banners

import app.banner.domain.Banner
import app.banner.domain.BannerApi
import com.cydaza.rider.data.configuration.banners.BannerApiDefinition
import com.cydaza.rider.domain.deviceposition.model.Point
import http.response.RiderResponse
import suggestions.toLocationDto
import io.reactivex.Single as a0_2

class BannerRemoteDataSource(
    private val definition: BannerApiDefinition
) : BannerApi {

    /**
     * A null location is passed on as null instead of being converted; the response's model list
     * is unwrapped and then mapped, while an error from the Single skips both map steps.
     */
    override fun getBanners(state: String, location: Point?, groupId: String?, productId: String?): a0_2<List<Banner>> {
        return definition.getBanners(state, location?.toLocationDto(), groupId, productId)
            .map(RiderResponse<List<BannerApiModel>>::model)
            .map(List<BannerApiModel>::toBanners)
    }
}
