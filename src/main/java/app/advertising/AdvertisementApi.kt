/*
 * Declares the remote ad calls: fetching a configuration for a context, route stops and hub ids,
 * any of which may be null, and sending impressions.
 */
package app.advertising

import com.cydaza.rider.domain.ads.AdvertisementConfiguration
import com.cydaza.rider.domain.journey.Stop
import io.reactivex.Completable
import io.reactivex.Observable
import rider.ads.tracking.AdvertisementImpression

interface AdvertisementApi {
    fun loadConfiguration(
        usecase: AdUseCase?,
        stops: List<Stop>?,
        originHubId: String?,
        destinationHubId: String?
    ): Observable<AdvertisementConfiguration>

    fun trackImpression(advertisementImpression: AdvertisementImpression): Completable
}
