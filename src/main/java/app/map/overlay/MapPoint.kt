/*
 * Holds a latitude and longitude pair that can be built from a domain Point and turned into a
 * Google Maps LatLng; both coordinates default to 0.0.
 */
package app.map.overlay

import com.cydaza.rider.domain.deviceposition.model.Point
import com.google.android.gms.maps.model.LatLng

data class MapPoint(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
) {
    constructor(point: Point) : this(
        latitude = point.latitude,
        longitude = point.longitude
    )

    fun toLatLng(): LatLng {
        return LatLng(latitude, longitude)
    }
}
