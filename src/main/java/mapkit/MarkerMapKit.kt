package mapkit

import app.map.overlay.MapZoomUtils
import app.map.overlay.MarkerType
import app.map.overlay.matchesMarker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/**
 * A predicate telling whether a map marker carries the tag of the given type.
 */
fun markerMatcher(type: MarkerType): (Marker) -> Boolean = { marker -> matchesMarker(type, marker) }

/**
 * The icon scale for the camera's current zoom, as MapZoomUtils computes it.
 */
fun GoogleMap.getZoomFactor(): Float = MapZoomUtils.getZoomFactor(this)

/**
 * Moves the marker to position, turning it along the way, as MapZoomUtils.moveMarker does.
 */
fun Marker.animateMarker(position: LatLng) = MapZoomUtils.moveMarker(this, position)
