/*
 * Renders a small rounded Google map that shows route markers and coloured route segments, or a
 * gray box in Compose previews. Marker options and camera bounds are recomputed only when the
 * markers list changes. Two LaunchedEffects then wait for the map, remove what they drew before,
 * and draw the new markers or polylines. The remembered lists of added markers and polylines keep
 * that state across effect restarts. The AndroidView update step turns off controls, gestures and
 * the location layer, and applies the raw map style.
 */
package compose.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.imageloader.dpToPxInt
import app.imageloader.drawableToBitmap
import app.imageloader.resolveColor
import app.map.overlay.MapPoint
import app.map.overlay.ZoomLevel
import app.ui.compose.isPreview
import com.cydaza.rider.R
import compose.map.ConfirmPriceViewModel.rememberMapViewWithLifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import kotlinx.coroutines.launch
import maps.route.PolylineOptionsFactory
import maps.route.RouteSegment
import ui.getDimensionPixels
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Composable
fun AndroidMapView(
    modifier: Modifier = Modifier,
    markers: List<MapPoint> = emptyList(),
    polylines: List<RouteSegment> = emptyList(),
    onMapClick: () -> Unit,
) {
    // The map is clipped to 12dp rounded corners, fills the width and is 128dp tall, applied after
    // whatever modifier the caller passes.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .fillMaxWidth()
            .height(128.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // In a preview the map is skipped and the else branch draws a gray placeholder instead.
        if (!isPreview()) {
            val mapView = rememberMapViewWithLifecycle()
            val context = LocalContext.current
            // These lists are remembered across recompositions, so each effect run can remove the
            // objects the previous run added before it adds new ones.
            val addedMarkers = remember { mutableListOf<Marker>() }
            val addedPolylines = remember { mutableListOf<Polyline>() }
            val markersOptions = remember(markers) {
                // The first point gets the origin icon, the last point gets the destination icon,
                // and the rest get the intermediate icon. With three markers that gives origin,
                // intermediate, destination. A single marker is both index 0 and lastIndex, and
                // the first matching branch gives it the origin icon.
                markers.mapIndexed { index: Int, mapPoint ->
                    MarkerOptions()
                        .position(mapPoint.toLatLng())
                        .icon(
                            BitmapDescriptorFactory.fromBitmap(
                                when (index) {
                                    0 -> context.drawableToBitmap(R.drawable.ic_originroute_mini)
                                    markers.lastIndex -> context.drawableToBitmap(R.drawable.ic_destinationroute_mini)
                                    else -> context.drawableToBitmap(R.drawable.ic_intermediate_route_mini)
                                }
                            )
                        )
                }
            }
            // The bounds are null when there are no markers, which leaves the camera where it is.
            // Otherwise they enclose every marker position, for example both ends of a two-point
            // route.
            val latLngBounds = remember(markers) {
                if (markers.isEmpty()) {
                    null
                } else {
                    LatLngBounds.Builder().apply {
                        markersOptions.forEach { include(it.position) }
                    }.build()
                }
            }

            // The effect restarts when the map view or the marker options change, and a new
            // markers list produces new options.
            LaunchedEffect(mapView, markersOptions) {
                // This suspends until getMapAsync delivers the GoogleMap, so nothing below runs
                // before the map is ready.
                val googleMap = suspendCoroutine<GoogleMap> { continuation ->
                    mapView.getMapAsync { continuation.resume(it) }
                }
                // Markers from the previous run are removed first, so repeated updates do not
                // stack duplicates.
                addedMarkers.forEach { it.remove() }
                addedMarkers.clear()
                markersOptions.forEach {
                    // addMarker can return null, so only markers that were actually added are
                    // tracked for later removal.
                    googleMap.addMarker(it)?.let { marker -> addedMarkers.add(marker) }
                }
                // The camera is fitted to all markers with 24dp of padding, converted to pixels.
                latLngBounds?.let { bounds ->
                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            bounds,
                            24.dpToPxInt()
                        )
                    )
                }
            }
            // This is a separate effect keyed on polylines, so a route change redraws the segments
            // without touching the markers or moving the camera.
            LaunchedEffect(mapView, polylines) {
                val googleMap = suspendCoroutine<GoogleMap> { continuation ->
                    mapView.getMapAsync { continuation.resume(it) }
                }

                // The click listener is set again on each run and replaces the earlier one.
                googleMap.setOnMapClickListener {
                    onMapClick()
                }
                addedPolylines.forEach { it.remove() }
                addedPolylines.clear()
                // Segments with no points are skipped. Each remaining segment is drawn at the
                // route-width dimension in its resolved colour and tracked for removal on the next
                // run.
                polylines.filter { it.points.isNotEmpty() }.forEach { segment ->
                    addedPolylines += googleMap.addPolyline(
                        PolylineOptionsFactory.buildOptions(
                            points = segment.points,
                            width = context
                                .getDimensionPixels(
                                    R.dimen.previous_journey_snapshot_route_width_dp
                                ),
                            color = context.resolveColor(segment.color),
                            null,
                        )
                    )
                }
            }
            val coroutineScope = rememberCoroutineScope()

            // The factory hands over the remembered MapView. The update block launches a coroutine
            // because getting the map is asynchronous.
            AndroidView(
                factory = { mapView },
                update = { mapView ->
                    coroutineScope.launch {
                        val googleMap = suspendCoroutine<GoogleMap> { continuation ->
                            mapView.getMapAsync { continuation.resume(it) }
                        }
                        // The compass, zoom buttons and location button are hidden, and rotate,
                        // scroll, zoom and tilt gestures are all disabled.
                        with(googleMap) {
                            uiSettings.isCompassEnabled = false
                            uiSettings.isZoomControlsEnabled = false
                            uiSettings.isMyLocationButtonEnabled = false
                            uiSettings.isRotateGesturesEnabled = false
                            uiSettings.isScrollGesturesEnabled = false
                            uiSettings.isZoomGesturesEnabled = false
                            uiSettings.isTiltGesturesEnabled = false
                            uiSettings.isScrollGesturesEnabledDuringRotateOrZoom = false
                            isMyLocationEnabled = false
                            // Zoom is limited to the ZoomLevel MIN and MAX values, which also caps
                            // how far the bounds animation can zoom.
                            setMinZoomPreference(ZoomLevel.MIN.level)
                            setMaxZoomPreference(ZoomLevel.MAX.level)

                            // The custom style is reloaded from the raw resource on every update.
                            setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.gmaps_style))
                        }
                    }
                }
            )
        } else {
            // The gray placeholder fills the rounded box.
            Box(modifier = Modifier
                .fillMaxSize()
                .background(Color.Gray))
        }
    }
}
