package app.regions

import app.geofence.GeofenceApi
import com.cydaza.movo.data.regions.MibeNixRegionsApiDefinition
import com.cydaza.movo.domain.configuration.AssetProvider
import com.cydaza.movo.domain.regions.AssetGeofence
import io.reactivex.Observable

/**
 * Fetches the asset-sharing geofences of the Movo provider and maps them to the domain.
 */
class MibeNixRegionsRepository(
    private val definition: MibeNixRegionsApiDefinition
) : GeofenceApi {
    override fun fetchGeofences(): Observable<List<AssetGeofence>> =
        definition.getAssetRegions(AssetProvider.Movo.name)
            .map { it.toDomain() }
}
