/*
 * Region lookup by geofence key, implemented by forwarding in GeofenceRegionsDelegate.
 */
package app.geofence

import com.cydaza.movo.domain.regions.ASRegion
import io.reactivex.Observable

interface GeofenceRegionsLookup {
    fun getRegions(geofenceKey: String): Observable<List<ASRegion>>
}
