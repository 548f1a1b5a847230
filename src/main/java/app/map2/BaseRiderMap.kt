package app.map2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import com.cydaza.rider.R

/**
 * Base Google Map with the app's map style.
 *
 * The camera zoom is limited to the range 5..18. Compass, My Location button, tilt gestures and
 * zoom controls are always disabled.
 *
 * @param modifier optional [Modifier] to be applied to the map.
 * @param cameraPositionState optional [CameraPositionState] to manage the camera position.
 * @param isMyLocationEnabled sets whether the My Location layer is enabled. (default: false)
 * @param isRotationEnabled sets whether to allow rotation gestures or not. (default: false)
 * @param isScrollEnabled sets whether to allow scrolling gestures or not. (default: false)
 * @param isZoomEnabled sets whether to allow zooming gestures or not. (default: false)
 * @param isScrollDuringRotateOrZoomEnabled sets whether to allow scrolling gestures while rotating or
 * zooming or not. (default: false)
 * @param content [Map] content (ex. [Marker]s, [Polyline]s)
 */
@Composable fun BaseRiderMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    isMyLocationEnabled: Boolean = false,
    isRotationEnabled: Boolean = false,
    isScrollEnabled: Boolean = false,
    isZoomEnabled: Boolean = false,
    isScrollDuringRotateOrZoomEnabled: Boolean = false,
    content: @Composable (() -> Unit)? = null
) {
    // The style is loaded from a raw resource through LocalContext, so it can only be read during
    // composition. Zoom is clamped to 5..18 whatever gestures are enabled.
    val mapProperties = MapProperties(
        maxZoomPreference = 18f,
        minZoomPreference = 5f,
        isMyLocationEnabled = isMyLocationEnabled,
        mapStyleOptions = MapStyleOptions.loadRawResourceStyle(
            LocalContext.current,
            R.raw.gmaps_style
        )
    )
    // Compass, My Location button, tilt and zoom controls are fixed off. Only the gesture flags
    // follow the parameters, and they default to false, so a map built with defaults cannot be
    // panned, zoomed or rotated.
    val mapUiSettings = MapUiSettings(
        compassEnabled = false,
        myLocationButtonEnabled = false,
        rotationGesturesEnabled = isRotationEnabled,
        scrollGesturesEnabled = isScrollEnabled,
        scrollGesturesEnabledDuringRotateOrZoom = isScrollDuringRotateOrZoomEnabled,
        tiltGesturesEnabled = false,
        zoomControlsEnabled = false,
        zoomGesturesEnabled = isZoomEnabled,
    )
    // Null content shows the styled map with no markers or overlays.
    GoogleMap(
        modifier = modifier,
        cameraPositionState = cameraPositionState,
        properties = mapProperties,
        uiSettings = mapUiSettings,
        content = content ?: {}
    )
}
