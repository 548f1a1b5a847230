/*
 * Converts Maps LatLng values to domain points, with the third value fixed at zero.
 */
package app.journey.route

import com.cydaza.rider.domain.deviceposition.model.Point
import com.google.android.gms.maps.model.LatLng

fun toPoint(latLng: LatLng): Point = latLng.toDomainPoint()

fun LatLng.toDomainPoint() = Point(latitude, longitude, 0f)
