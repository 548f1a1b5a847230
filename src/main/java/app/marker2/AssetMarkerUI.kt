/*
 * Per-asset marker data: position, id, optional ETA text, vehicle type, and provider, which picks
 * the drawables.
 */
package app.marker2

import app.assets.VehicleType
import com.cydaza.movo.domain.configuration.AssetProvider
import com.google.android.gms.maps.model.LatLng

data class AssetMarkerUI(
    val point: LatLng,
    val id: String,
    val eta: String?,
    val type: VehicleType,
    val provider: AssetProvider
)
