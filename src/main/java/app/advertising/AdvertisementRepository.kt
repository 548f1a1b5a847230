/*
 * Sits between the ad callers and the network: impressions go straight to the API, while a
 * configuration load fetches from the API and gives the resulting stream to the configuration
 * manager, whose Completable is what the caller receives and subscribes to.
 */
package app.advertising

import com.cydaza.rider.domain.ads.AdvertisementConfigurationManager
import com.cydaza.rider.domain.journey.Stop
import io.reactivex.Completable
import rider.ads.tracking.AdvertisementImpression

class AdvertisementRepository(
    private val advertisementResource: AdvertisementConfigurationManager,
    private val api: AdvertisementApi
) {
    fun trackImpression(advertisementImpression: AdvertisementImpression): Completable =
        api.trackImpression(advertisementImpression)

    fun loadConfiguration(
        usecase: AdUseCase?,
        stops: List<Stop>?,
        originHubId: String?,
        destinationHubId: String?
    ): Completable =
        advertisementResource.saveAdvertisements(
            api.loadConfiguration(usecase, stops, originHubId, destinationHubId)
        )
}
