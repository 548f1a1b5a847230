/*
 * Saves a location, then invalidates the suggested locations before re-emitting the saved value,
 * wrapped with the injected scheduler provider.
 */
package app.favoritelocations

import app.domain.geo.Location2
import app.domain.geo.LocationsRepository
import io.reactivex.Observable
import place.search.SuggestedLocationsResource
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable

class LocationSaver(
    private val threadScheduler: SchedulerProvider2,
    private val locationsResource: LocationsRepository,
    private val suggestedLocationsResource: SuggestedLocationsResource
) : LocationPersister {

    /**
     * Unlike the remover and the updater, invalidation here follows the save. If invalidate fails
     * after the save has emitted, that error replaces the saved value downstream.
     */
    override fun saveLocation(location: Location2): Observable<Location2> =
        locationsResource.saveLocation(location)
            // After the location has been saved, invalidate the suggested addresses
            .flatMap { saved -> suggestedLocationsResource.invalidate().andThen(Observable.just(saved)) }
            .applySchedulersObservable(threadScheduler)
}
