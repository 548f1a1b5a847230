/*
 * Supplies the geofence list that the repository chains after its cache.
 */
package app.geofence

import com.cydaza.movo.domain.regions.AssetGeofence
import io.reactivex.Observable

interface GeofenceApi {
    fun fetchGeofences(): Observable<List<AssetGeofence>>
}
