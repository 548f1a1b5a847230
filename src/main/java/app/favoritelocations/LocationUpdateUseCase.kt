/*
 * Updates a stored location after clearing the suggested locations, returned as one Completable
 * with the injected schedulers.
 */
package app.favoritelocations

import app.domain.geo.Location2
import app.domain.geo.LocationsRepository
import io.reactivex.Completable
import place.search.SuggestedLocationsResource
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable

// This UseCase manages actions necessary when a location needs to be updated
class LocationUpdateUseCase(
    private val locationsResource: LocationsRepository,
    private val threadScheduler: SchedulerProvider2,
    private val suggestedLocationsResource: SuggestedLocationsResource
) : LocationUpdater {

    override fun updateLocation(updatedLocation: Location2): Completable {
        // concatWith starts the update only once invalidate completes, so an invalidate error ends
        // the chain and the update is never subscribed.
        return suggestedLocationsResource.invalidate()
            .concatWith(locationsResource.updateLocation(updatedLocation))
            .applySchedulersCompletable(threadScheduler)
    }
}
