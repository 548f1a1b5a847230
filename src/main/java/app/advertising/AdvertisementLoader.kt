/*
 * Declares the ad configuration load; only the use case is required, and the rest default to null.
 */
package app.advertising

import com.cydaza.rider.domain.journey.Stop
import io.reactivex.Completable

interface AdvertisementLoader {
    fun execute(
        usecase: AdUseCase,
        stops: List<Stop>? = null,
        originHubId: String? = null,
        destinationHubId: String? = null
    ): Completable
}
