/*
 * Matches Google Maps markers to a MarkerType by their tag, and converts between Stop, MapPoint
 * and the domain Point.
 */
package app.map.overlay

import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.journey.Stop
import com.google.android.gms.maps.model.Marker

internal fun MarkerType.mapMarkerMatcher() = { marker: Marker ->
    matchesMarker(this, marker)
}

internal fun matchesMarker(expectedMarker: MarkerType, marker: Marker): Boolean = when (expectedMarker) {
    // For these two types the tag only has to be a String that contains the type name, so a tag
    // with extra text still matches; every other type needs the tag to equal the name exactly.
    MarkerType.JourneyNewIntermediate, MarkerType.INTERMEDIATE_STOP ->
        (marker.tag as? String)?.contains(expectedMarker.name) == true
    else -> expectedMarker.name == marker.tag
}

internal fun Stop.toMapPoint(): MapPoint = MapPoint(point)

internal fun MapPoint.toDomainPoint(): Point {
    return Point(
        latitude,
        longitude,
        Long.MAX_VALUE.toFloat()
    )
}
