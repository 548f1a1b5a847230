/*
 * Renders a small, non-interactive map card that shows checkout stops as numbered markers and can
 * also draw a route polyline. MapStaticView builds bounds from the stops and seeds the camera at
 * their center at neighbourhood zoom through fitCamera. A LaunchedEffect then animates the camera
 * so all stops fit inside a padded frame. drawOverlays runs inside the GoogleMap content and draws
 * the polyline and one marker per stop, each labelled by markerLabel.
 */
package app.checkout.waitingtime

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import theme4.AppTheme
import app.checkout.CheckoutStopInformation
import app.imageloader.dpToPxInt
import app.map.overlay.ZoomLevel
import com.cydaza.rider.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.collections.immutable.ImmutableList

@Composable
fun MapStaticView(
    modifier: Modifier = Modifier,
    stops: ImmutableList<CheckoutStopInformation>,
    latLngs: List<LatLng>?,
) {
    // Recomputed only when stops changes. An empty list yields null, which leaves the camera
    // target unrestricted and skips the fit animation below.
    val bounds: LatLngBounds? = remember(stops) {
        if (stops.isNotEmpty()) {
            stops
                .fold(LatLngBounds.Builder()) { builder, stop ->
                    builder.include(stop.latLng)
                }.build()
        } else {
            null
        }
    }
    // The initializer runs only when the state is first created. After that, only the
    // LaunchedEffect moves the camera.
    val cameraPositionState = rememberCameraPositionState {
        fitCamera(stops = stops, bounds = bounds, cameraPositionState = this)
    }
    // Every gesture and control is turned off, so the map works as a fixed preview that the user
    // cannot pan or zoom.
    val uiSettings = MapUiSettings(
        rotationGesturesEnabled = false,
        scrollGesturesEnabled = false,
        scrollGesturesEnabledDuringRotateOrZoom = false,
        zoomGesturesEnabled = false,
        zoomControlsEnabled = false,
        myLocationButtonEnabled = false,
        compassEnabled = false,
        tiltGesturesEnabled = false,
    )
    val context = LocalContext.current
    // The stops' bounds also limit where the camera target may go, and zoom is held between the
    // MIN and MAX levels.
    val mapProperties = MapProperties(
        isMyLocationEnabled = false,
        mapStyleOptions = MapStyleOptions.loadRawResourceStyle(
            context,
            R.raw.gmaps_style,
        ),
        latLngBoundsForCameraTarget = bounds,
        minZoomPreference = ZoomLevel.MIN.level,
        maxZoomPreference = ZoomLevel.MAX.level,
    )
    GoogleMap(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = AppTheme.colors.border,
                shape = RoundedCornerShape(8.dp),
            )
            .fillMaxWidth()
            .height(128.dp),
        cameraPositionState = cameraPositionState,
        uiSettings = uiSettings,
        properties = mapProperties,
    ) {
        drawOverlays(latLngs, stops)
    }
    // Keyed on bounds, so it runs again whenever the stops change. newLatLngBounds with 24 dp of
    // padding, converted to pixels, picks a zoom that fits every stop and replaces the initial
    // neighbourhood zoom.
    LaunchedEffect(bounds) {
        bounds?.let {
            cameraPositionState.animate(
                CameraUpdateFactory.newLatLngBounds(
                    it,
                    24.dpToPxInt(),
                ),
            )
        }
    }
}

/**
 * Sets the starting position without animation and returns early for an empty list. Within this
 * file, bounds is non-null whenever stops is non-empty, so the fallback to the first stop is not
 * reached from MapStaticView.
 */
private fun fitCamera(
    stops: ImmutableList<CheckoutStopInformation>,
    bounds: LatLngBounds?,
    cameraPositionState: CameraPositionState,
) {
    if (stops.isEmpty()) return
    cameraPositionState.position = CameraPosition.fromLatLngZoom(
        bounds?.center
            ?: stops.first().latLng,
        ZoomLevel.NEIGHBOURHOOD.level,
    )
}

@Composable
private fun drawOverlays(
    latLngs: List<LatLng>?,
    stops: ImmutableList<CheckoutStopInformation>,
) {
    // The polyline is drawn only when at least one point exists. A null or empty list draws
    // nothing.
    if (!latLngs.isNullOrEmpty()) {
        Polyline(
            points = latLngs,
            color = colorResource(R.color.color_polyline),
        )
    }
    // Each stop gets a marker whose label is centered on its coordinate, because the anchor is at
    // 0.5, 0.5.
    stops.forEachIndexed { index, stop ->
        MarkerComposable(
            state = MarkerState(
                position = stop.latLng,
            ),
            anchor = Offset(
                x = .5f,
                y = .5f,
            ),
        ) {
            markerLabel(index = index)
        }
    }
}

@Composable
private fun markerLabel(index: Int) {
    // Labels are 1-based, so the stop at index 0 shows 1 and the stop at index 2 shows 3.
    IndexIdentifier(
        index = index + 1,
        size = 24.dp,
        padding = 3.dp,
    )
}
