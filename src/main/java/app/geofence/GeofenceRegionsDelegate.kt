/*
 * Implements GeofenceRegionsLookup by forwarding each getRegions call unchanged to a
 * GeofenceRegionSource, such as the repository.
 */
package app.geofence

import com.cydaza.movo.domain.regions.ASRegion
import io.reactivex.Observable

class GeofenceRegionsDelegate(private val resource: GeofenceRegionSource) : GeofenceRegionsLookup {
    override fun getRegions(geofenceKey: String): Observable<List<ASRegion>> {
        return resource.getRegions(geofenceKey)
    }
}
