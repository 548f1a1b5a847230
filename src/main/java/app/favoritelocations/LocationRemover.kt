/*
 * Deletes a saved location after first invalidating the suggested locations, as one Completable
 * with the injected schedulers.
 */
package app.favoritelocations

import app.domain.geo.LocationsRepository
import app.rxutil.takeFirstAsCompletable
import io.reactivex.Completable
import place.search.SuggestedLocationsResource
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable

class LocationRemover(
    private val locationsResource: LocationsRepository,
    private val threadScheduler: SchedulerProvider2,
    private val suggestedLocationsResource: SuggestedLocationsResource
) : LocationDeleter {

    override fun removeLocation(locationId: String?): Completable {
        // concatWith subscribes to the delete only after invalidate completes, so a failed
        // invalidate skips the delete; locationId is unwrapped with !! while building the chain,
        // so null throws on the call itself.
        return suggestedLocationsResource.invalidate()
            .concatWith(locationsResource.deleteLocation(locationId!!).takeFirstAsCompletable())
            .applySchedulersCompletable(threadScheduler)
    }
}
