/*
 * Renders a rounded, bordered checkout map card with stop markers, floating origin and destination
 * labels, an optional route polyline and a button that re-frames the camera. Stops and route
 * points feed one LatLngBounds, which sets the initial camera and drives an animated fit each time
 * the bounds change. A MarkerCache collects each floating label's measured size and coordinates
 * through onPlaced. Its layouts are refreshed against the map projection after each fit and
 * whenever the camera stops. Movement changes go to the caller, and false is sent once more when
 * the map leaves composition.
 */
package app.checkout.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkout.CheckoutStopInformation
import app.imageloader.dpToPxInt
import app.map.marker.FloatingMarker
import app.map.marker.MarkerCache
import app.map.overlay.ZoomLevel
import app.map2.asComposable
import app.map2.rememberLatLngBounds
import app.map2.rememberSimpleMarkers
import com.cydaza.rider.R
import com.cydaza.rider.modifiers.onPlaced
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import floatingbutton.FloatingCircleButton
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme4.AppTheme

@Composable
public fun CheckoutInteractiveMapContent(
    modifier: Modifier = Modifier,
    height: Int,
    stops: ImmutableList<CheckoutStopInformation>,
    points: ImmutableList<LatLng>?,
    isMapMoving: Function1<Boolean, Unit>
) {
    val shape = RoundedCornerShape(8.dp)

    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .border(1.dp, AppTheme.colors.outline, shape)
    ) {
        // Keyed on stops, so the coordinate list, and with it the bounds and simple markers, is
        // rebuilt only when a different stops list arrives.
        val stopsLatLng = remember(stops) { stops.map { it.latLng }.toImmutableList() }
        val bounds = rememberLatLngBounds(stopsLatLng, points)

        val cameraPositionState = rememberCameraPositionState {
            // With no stops the camera keeps its default position, although the bounds effect
            // below still runs.
            if (stops.isNotEmpty()) {
                position = CameraPosition.fromLatLngZoom(bounds.center, ZoomLevel.NEIGHBOURHOOD.level)
            }
        }

        // The dispose block and the map callback read this holder, so they see the caller's latest
        // lambda without restarting any effect.
        val currentIsMapMoving = rememberUpdatedState(isMapMoving)
        val markers = rememberSimpleMarkers(stopsLatLng)
        // Keyed on the camera state, so a new camera state gets a fresh cache.
        val markerCache = remember(cameraPositionState) { MarkerCache() }

        // Restarts on every bounds change: it fits the camera with 16dp padding and, once the
        // animation returns, refreshes marker layouts. When the projection is still null, the
        // refresh is skipped.
        LaunchedEffect(bounds) {
            cameraPositionState.animate(
                CameraUpdateFactory.newLatLngBounds(bounds, 16.dpToPxInt())
            )

            cameraPositionState.projection?.let { markerCache.refreshMarkerLayouts(it) }
        }

        // When the map leaves composition, the cache is cleared and the caller gets false, so no
        // earlier true is left standing.
        DisposableEffect(cameraPositionState) {
            onDispose {
                markerCache.reset()

                getMapMovingCallback(currentIsMapMoving).invoke(false)
            }
        }

        // Once the camera stops moving, marker layouts are recomputed for the new projection.
        LaunchedEffect(cameraPositionState.isMoving) {
            if (!cameraPositionState.isMoving) {
                cameraPositionState.projection?.let { markerCache.refreshMarkerLayouts(it) }
            }
        }

        CheckoutInteractiveMap(
            modifier = Modifier
                .fillMaxWidth()
                .height(height.dp),
            cameraPositionState = cameraPositionState,
            onMovingChanged = getMapMovingCallback(currentIsMapMoving)
        ) {
            markers.asComposable()

            // Origin is the first stop and destination the last. With a single stop both refer to
            // the same stop, and therefore to the same key and cache entry.
            val origin = stops.firstOrNull()
            if (origin != null) {
                FloatingMarker(
                    modifier = Modifier.onPlaced { updateOriginMarkerSize(markerCache, origin, it) },
                    key = origin.key,
                    state = rememberMarkerState(origin.key, origin.latLng),
                    anchorProvider = { getOriginMarkerIcon(markerCache, origin) },
                    iconType = 1,
                    text = stringResource(R.string.generic_origin)
                )
            }

            val destination = stops.lastOrNull()
            if (destination != null) {
                // iconType is the stop count, so with three stops the origin gets 1 and the
                // destination gets 3.
                FloatingMarker(
                    modifier = Modifier.onPlaced { updateDestinationMarkerSize(markerCache, destination, it) },
                    key = destination.key,
                    state = rememberMarkerState(destination.key, destination.latLng),
                    anchorProvider = { getDestinationMarkerIcon(markerCache, destination) },
                    iconType = stops.size,
                    text = stringResource(R.string.generic_destination)
                )
            }

            // The route is drawn only when at least one point exists; a null or empty list draws
            // nothing.
            if (!points.isNullOrEmpty()) {
                Polyline(
                    points = points,
                    color = colorResource(R.color.color_polyline)
                )
            }
        }

        // Clicks launch here, so an animation still running is cancelled when this composable
        // leaves composition.
        val coroutineScope = rememberCoroutineScope()

        FloatingCircleButton(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(8.dp),
            onClick = { animateToBounds(coroutineScope, cameraPositionState, bounds) }
        ) {
            CheckoutInteractiveMapSingletons.MyLocationIcon()
        }
    }
}

/**
 * Records the label's measured size and its LatLng as a pending entry under the stop key, for the
 * next refreshMarkerLayouts call.
 */
private fun updateOriginMarkerSize(
    markerCache: MarkerCache,
    stop: CheckoutStopInformation,
    coordinates: LayoutCoordinates
) {
    markerCache.putPendingPosition(stop.key, coordinates.size, stop.latLng)
}

/**
 * Runs only when the anchor lambda is invoked, so it returns the cache's value for this key at
 * that moment.
 */
private fun getOriginMarkerIcon(
    markerCache: MarkerCache,
    stop: CheckoutStopInformation
) = markerCache.getMarkerState(stop.key).value

/**
 * Same as the origin case, but for the last stop's label.
 */
private fun updateDestinationMarkerSize(
    markerCache: MarkerCache,
    stagesPoint: CheckoutStopInformation,
    state2: LayoutCoordinates
) {
    markerCache.putPendingPosition(stagesPoint.key, state2.size, stagesPoint.latLng)
}

private fun getDestinationMarkerIcon(
    markerCache: MarkerCache,
    stop: CheckoutStopInformation
) = markerCache.getMarkerState(stop.key).value

/**
 * Reads the holder at call time; during composition this yields the lambda that is current at that
 * recomposition.
 */
private fun getMapMovingCallback(callbackState: State<(Boolean) -> Unit>): (Boolean) -> Unit = callbackState.value

private fun animateToBounds(
    coroutineScope: CoroutineScope,
    cameraPositionState: CameraPositionState,
    bounds: LatLngBounds
) {
    coroutineScope.launch {
        cameraPositionState.animate(
            update = CameraUpdateFactory.newLatLngBounds(bounds, 16.dpToPxInt())
        )
    }
}

/**
 * Joins the name with LatLng's string form, for example "Home" plus "lat/lng: (1.0,2.0)". Two
 * stops with the same name and coordinates therefore share one key.
 */
private val CheckoutStopInformation.key: String
    get() = "${this.name}${this.latLng}"
