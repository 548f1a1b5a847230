/*
 * Delegates a configuration load to the repository unchanged; the null defaults for stops and hub
 * ids come from the interface, since an override may not redeclare them.
 */
package app.advertising

import com.cydaza.rider.domain.journey.Stop
import io.reactivex.Completable

class AdvertisementLoaderImpl(private val resource: AdvertisementRepository) : AdvertisementLoader {
    override fun execute(
        usecase: AdUseCase,
        stops: List<Stop>?,
        originHubId: String?,
        destinationHubId: String?
    ): Completable {
        return resource.loadConfiguration(usecase, stops, originHubId, destinationHubId)
    }
}
