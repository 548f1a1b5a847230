/*
 * Region access by key, implemented by GeofenceRegionsRepository and used by the delegate.
 */
package app.geofence

import com.cydaza.movo.domain.regions.ASRegion
import io.reactivex.Observable

interface GeofenceRegionSource {
    fun getRegions(geofenceKey: String): Observable<List<ASRegion>>
}
