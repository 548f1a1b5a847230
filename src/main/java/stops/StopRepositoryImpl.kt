/*
 * Builds Stop values from two sources. Lookups near a Point geocode through DeviceGeocoder, and
 * lookups by identifier go through LocationsRepository. Only identifier lookups are cached, keyed
 * by identifier, so a repeat request can be answered from the cache instead of a new lookup.
 */
package stops

import app.domain.geo.LocationsRepository
import app.rxutil.SharedReplayCache
import app.rxutil.composeSharedReplay
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.journey.Stop
import here2.DeviceGeocoder
import io.reactivex.Observable

class StopRepositoryImpl(
    private val hereResource: DeviceGeocoder,
    private val locationsResource: LocationsRepository
) : StopRepository {

    // Cache the stops by location identifier
    private val cache = SharedReplayCache<String, Stop>()

    override fun getStopNear(atPoint: Point): Observable<Stop> {
        // geocode is called with useFallback = true. The original Point is passed to toStop
        // together with the geocoded location.
        return hereResource.geocode(atPoint, useFallback = true)
            .map { it.location.toStop(atPoint) }
    }

    override fun getStopById(forLocationIdentifier: String): Observable<Stop> {
        val cachedStop = cache.find(forLocationIdentifier)
        if (cachedStop != null) return cachedStop

        val observable = locationsResource
            .getLocationForSuggestion(forLocationIdentifier)
            .map { it.toStop() }

        // The stream is registered in the cache under this identifier, which is how a later find
        // for the same id can return it.
        return observable.composeSharedReplay(cache, forLocationIdentifier)
    }

}
