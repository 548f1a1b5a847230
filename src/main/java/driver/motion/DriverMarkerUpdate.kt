/*
 * Carries a marker's new position and bearing plus the points that follow it.
 */
package driver.motion

import com.google.android.gms.maps.model.LatLng

data class DriverMarkerUpdate(
    val latLng: LatLng,
    val bearing: Float,
    val nextPoints: List<DriverMarkerPoint>,
)
