/*
 * Shows a map view inside a Box, draws the given markers and routes on it, and fits the camera to
 * them whenever those lists change. A remembered Boolean state links the pieces: MapDragListener
 * sets it to true when the map starts moving, which fades in a round fit button. Pressing the
 * button fits the camera to the content again and sets the state back to false. In preview only a
 * grey box is drawn, so no map view is created.
 */
package compose.map

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.cydaza.rider.presentation.customviews.map.CydazaGoogleMapView
import com.cydaza.rider.presentation.customviews.map.MapMarker
import com.cydaza.rider.presentation.customviews.map.MapView2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.collections.immutable.StableList
import kotlinx.collections.immutable.persistentListOf as stableListOf
import compose.map.ConfirmPriceViewModel.rememberCydazaMapViewWithLifecycle
import app.map.overlay.MapConfiguration
import app.map.overlay.MapPoint
import app.map.overlay.MapPointList
import app.map.overlay.ZoomLevel
import app.ui.compose.isPreview
import maps.route.RouteSegment
import theme.AppTheme
import transportmode.TransportMode

@Composable
fun AndroidMapViewDravaTec(
    modifier: Modifier = Modifier,
    userLocation: Pair<Double, Double>? = null,
    markers: StableList<MapMarker> = stableListOf(),
    routes: StableList<RouteSegment> = stableListOf()
) {
    // Shared by MapDragListener, which sets it to true on a drag, and resetMapState, which sets it
    // back to false; remember keeps it across recompositions.
    val showButtons = remember { mutableStateOf(false) }
    // Remembered so that update attaches the same listener instance each time.
    val listener = remember { MapDragListener(showButtons) }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        if (!isPreview()) {
            val mapView = rememberCydazaMapViewWithLifecycle { configureMap(it) }

            // Keyed on the marker list, so the markers are drawn again only when a different list
            // instance arrives.
            LaunchedEffect(mapView, markers) {
                mapView.drawMarkers(markers)
            }

            // Recentres on the user before the new routes are drawn; this reruns only when routes
            // or mapView change.
            LaunchedEffect(mapView, routes) {
                mapView.recenterOnUser()
                mapView.showNewRoutes(TransportMode.DRIVING, routes)
            }

            // Keyed on both lists, so a change to either one fits the camera again. For example,
            // if only markers change, this effect and the marker effect rerun but the route effect
            // does not.
            LaunchedEffect(mapView, markers, routes) {
                zoomToContent(mapView, markers, routes, userLocation)
            }

            val scope = rememberCoroutineScope()
            // The factory hands back the remembered view, so the same instance is kept. The update
            // block runs again on recomposition and attaches the listener each time.
            AndroidView(
                factory = { context -> createMapView(mapView, context) },
                update = { setupDragListener(scope, listener, it) })
            // The button can be seen only while showButtons is true. Its click fits the camera and
            // hides the button.
            MapButtonsContainer(
                visible = showButtons.value,
                onClick = {
                    resetMapState(mapView, markers, routes, userLocation, showButtons)
                }
            )
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Gray)
            )
        }
    }
}

private fun setupDragListener(
    scope: CoroutineScope,
    listener: MapDragListener,
    mapView: CydazaGoogleMapView
) {
    // The assignment runs in a coroutine from the composition scope, so it happens after update
    // returns rather than inside it.
    scope.launch {
        mapView.onMapDragListener = listener
    }
}

private fun configureMap(map: MapView2) {
    map.setMapConfiguration(MapConfiguration(clearMap = false))
}

private fun createMapView(
    view: CydazaGoogleMapView,
    context: Context
): CydazaGoogleMapView {
    return view
}

@Composable
fun FitMapButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    val interactionSource = remember { MutableInteractionSource() }

    // A 40dp circle with 4dp elevation and a bounded ripple in the theme colour; the click target
    // is the whole circle.
    Surface(
        modifier = modifier
            .size(40.dp)
            .background(AppTheme.colors.surface, CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = true,
                    color = AppTheme.colors.rippleColor
                ),
                onClick = onClick
            ),
        shape = CircleShape,
        color = AppTheme.colors.surface,
        elevation = 4.dp,
        content = ColumnSpacer.currentLocationIconLambda
    )

}

@Composable
fun MapButtonsContainer(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The button fades in and out as visible changes.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        mapButtonsContent(modifier, onClick)
    }
}

@Composable
private fun AnimatedVisibilityScope.mapButtonsContent(
    modifier: Modifier,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Pinned to the bottom-end corner of the full-size Box, 16dp from the end and 24dp from
        // the bottom.
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            FitMapButton(
                onClick = onClick,
            )
        }
    }
}

// Fits the camera to all markers and route points, or centres it on the device position when there are none.
private fun zoomToContent(
    map: MapView2,
    markers: StableList<MapMarker>,
    routes: StableList<RouteSegment>,
    devicePosition: Pair<Double, Double>?
) {
    // Points from all segments are merged in order after the markers. For example, segments with 3
    // and 2 points plus one marker give 6 points, fitted with padding 48.
    val routePoints = routes.flatMap { it.points }.map { MapPoint(it.latitude, it.longitude) }
    val allPoints = markers.map { it.point } + routePoints

    // The early return means the device position is used only when there are no markers and no
    // route points.
    if (allPoints.isNotEmpty()) {
        map.fitBounds(
            bounds = MapPointList(allPoints), padding = 48
        )
        return
    }

    // With no content and no position, the camera is left as it is.
    if (devicePosition != null) {
        map.centerMapCameraAtPoint(
            point = MapPoint(devicePosition.first, devicePosition.second),
            zoom = ZoomLevel.DEFAULT,
            animated = true
        )
    }
}

private fun resetMapState(
    view: CydazaGoogleMapView,
    markers: StableList<MapMarker>,
    routes: StableList<RouteSegment>,
    userLocation: Pair<Double, Double>?,
    showButtons: MutableState<Boolean>
) {
    zoomToContent(view, markers, routes, userLocation)
    // The button stays hidden until the next onMapMoveStarted sets this to true again.
    showButtons.value = false
}
