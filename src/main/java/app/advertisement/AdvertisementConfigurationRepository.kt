/*
 * Fetches ad configuration for a journey and reports ad impressions through the injected API
 * definition. loadConfiguration turns the first and last stops into origin and destination query
 * values and maps each response to a domain configuration. trackImpression converts the impression
 * to its API model and posts it.
 */
package app.advertisement

import rider.ads.tracking.AdvertisementImpression
import app.advertising.AdUseCase
import app.advertising.AdvertisementApi
import com.cydaza.rider.data.ads.PrivateAdvertisementApiDefinition
import com.cydaza.rider.domain.ads.AdvertisementConfiguration
import com.cydaza.rider.domain.journey.Stop
import http.response.RiderResponse
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

class AdvertisementConfigurationRepository(
    private val definition: PrivateAdvertisementApiDefinition
) : AdvertisementApi {

    override fun loadConfiguration(
        useCase: AdUseCase?,
        stops: List<Stop>?,
        originHubId: String?,
        destinationHubId: String?
    ): r_2<AdvertisementConfiguration> {
        // With one stop, origin and destination are the same stop. A null or empty list leaves
        // both null, and calling point.toString() on null then gives the text "null".
        val origin = stops?.firstOrNull()
        val destination = stops?.lastOrNull()
        // The cast needs the response model to be an AdvertisementApiModel; any other type throws
        // ClassCastException inside the stream.
        val advertisementMapper: (RiderResponse<*>) -> AdvertisementConfiguration = { response: RiderResponse<*> ->
            (response.model as AdvertisementApiModel).toConfiguration()
        }

        return definition.getAds(
            useCase = useCase?.rawValue,
            origin = origin?.point.toString(),
            originLocationId = origin?.locationId,
            originHubId = originHubId,
            destination = destination?.point.toString(),
            destinationLocationId = destination?.locationId,
            destinationHubId = destinationHubId,
            destinationName = destination?.name,
            destinationAddress = destination?.address
        ).map(advertisementMapper)
    }

    override fun trackImpression(advertisementImpression: AdvertisementImpression): b_2 =
        definition.postImpression(advertisementImpression.toApiModel())
}
