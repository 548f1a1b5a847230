/*
 * Supplies geofence regions from a ReactiveCache keyed by String. It also exposes the full
 * geofence list by chaining the cache's item validation with the API's fetch stream.
 */
package app.geofence

import app.cache.ReactiveCache
import app.cache.withFallbackList
import app.cache.withItemValidation
import com.cydaza.movo.domain.regions.ASRegion
import com.cydaza.movo.domain.regions.AssetGeofence
import io.reactivex.Observable

class GeofenceRegionsRepository(
    private val api: GeofenceApi,
    private val repository: ReactiveCache<String, AssetGeofence>
) : GeofenceRegionSource {

    override fun getRegions(geofenceKey: String): Observable<List<ASRegion>> {
        return fetchRegions(geofenceKey)
    }

    fun fetchAllGeofences(): Observable<List<AssetGeofence>> {
        return repository.withItemValidation()
            .withFallbackList(api.fetchGeofences())
    }

    private fun fetchRegions(geofenceKey: String): Observable<List<ASRegion>> {
        // Maps each AssetGeofence that the cache emits for the key to its regions list.
        return repository.getByKeyRx(geofenceKey)
            .map { it.regions }
    }
}
