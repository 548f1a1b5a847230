/*
 * Draws a map preview of checkout stops and an optional route line. One LatLngBounds, built from
 * stops and route, drives the camera twice. First, the camera state's initializer centres on the
 * bounds at neighbourhood zoom, but only when there are stops. Then a LaunchedEffect animates the
 * camera to fit the whole bounds. Each stop gets a marker, and the route is drawn as a polyline.
 */
package app.checkout.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.imageloader.dpToPxInt
import app.map.overlay.ZoomLevel
import app.map2.BaseRiderMap as RiderMap
import app.map2.SimpleMarkerResource as SimpleMarker
import app.map2.asComposable
import app.map2.rememberLatLngBounds
import app.map2.rememberSimpleMarkers
import com.cydaza.rider.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.collections.immutable.ImmutableList

@Composable
fun CheckoutStaticMap(
    modifier: Modifier = Modifier,
    stops: ImmutableList<LatLng>,
    route: ImmutableList<LatLng>?,
) {
    val latLngBounds = rememberLatLngBounds(stops, route)

    val markers = rememberSimpleMarkers(stops)
    // The start position is set inside the state initializer, so the first frame is already on the
    // bounds centre. With no stops, the camera keeps the default CameraPositionState position.
    val cameraPositionState = rememberCameraPositionState {
        moveCameraToBounds(stops, latLngBounds, this)
    }

    RiderMap(
        modifier = modifier,
        cameraPositionState = cameraPositionState,
        content = {
            StaticMapContent(markers, route)
        }
    )

    // Keyed on latLngBounds, so the fit animation runs again only when rememberLatLngBounds
    // returns a different value.
    LaunchedEffect(latLngBounds) {
        cameraPositionState.animate(
            CameraUpdateFactory.newLatLngBounds(
                latLngBounds,
                12.dpToPxInt()
            )
        )
    }
}

private fun moveCameraToBounds(
    stops: ImmutableList<LatLng>,
    bounds: LatLngBounds,
    cameraPositionState: CameraPositionState
) {
    if (stops.isNotEmpty()) {
        val position = CameraPosition.fromLatLngZoom(
            bounds.center,
            ZoomLevel.NEIGHBOURHOOD.level
        )
        cameraPositionState.position = position
    }
}

@Composable
private fun StaticMapContent(
    markers: ImmutableList<SimpleMarker>, route: ImmutableList<LatLng>?
) {
    markers.asComposable()
    // A null or empty route draws no polyline. The isNullOrEmpty check also smart-casts route to
    // non-null for Polyline.
    if (!route.isNullOrEmpty()) {
        Polyline(
            points = route,
            color = colorResource(R.color.color_polyline)
        )
    }
}
