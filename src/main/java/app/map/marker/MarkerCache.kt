/*
 * Keeps, for each marker key, its size and map position plus a Compose state holding the anchor
 * picked for it. Callers record positions with putPendingPosition and observe getMarkerState.
 * refreshMarkerLayouts projects the visible region and each position to screen points and asks
 * AnchorSelector for an anchor, with createLayouts supplying the four corner options. The result
 * is written into that key's state. reset cancels a running pass and empties both maps.
 */
package app.map.marker

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntSize

import anchor.CollisionAnchorScorer
import anchor.PreviousAnchorScorer
import anchor.QuadrantAnchorScorer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng

import map.marker.AnchorSelector
import map.marker.CornerRect
import map.marker.MarkerAnchor

internal class MarkerCache {
    /**
     * Putting the same key again overwrites its entry; entries leave only through reset.
     */
    private val pendingPositions = mutableMapOf<String, Pair<IntSize, LatLng>>()
    private val markerStates = mutableMapOf<String, MutableState<MarkerAnchor?>>()

    private val layoutEngine = AnchorSelector(
        newOptionsProvider = ::createLayouts,
        rules = listOf(
            PreviousAnchorScorer(),
            CollisionAnchorScorer(),
            QuadrantAnchorScorer(),
        )
    )

    private fun createLayouts(size: IntSize) = listOf(
        MarkerAnchor.LeftTop(markerSize = size),
        MarkerAnchor.RightTop(markerSize = size),
        MarkerAnchor.LeftBottom(markerSize = size),
        MarkerAnchor.RightBottom(markerSize = size)
    )

    private var layoutJob: Job? = null

    fun reset() {
        layoutJob?.cancel()
        pendingPositions.clear()
        markerStates.clear()
    }

    /**
     * Creates the state on first request so it can be observed before any pass; later passes write
     * into this same object.
     */
    fun getMarkerState(key: String): State<MarkerAnchor?> = markerStates.getOrPut(key) { mutableStateOf<MarkerAnchor?>(null) }

    fun putPendingPosition(key: String, size: IntSize, point: LatLng) {
        pendingPositions.put(key, size to point)
    }

    suspend fun refreshMarkerLayouts(projection: Projection) {
        // Cancelling first leaves at most one pass tracked by layoutJob; coroutineScope makes this
        // call return only once its job completes or is cancelled.
        layoutJob?.cancel()

        coroutineScope {
            layoutJob = launch(Dispatchers.Main) {
                // Calculate the bounds of the map in screen coordinates
                projection.visibleRegion.latLngBounds.let {
                    val cornerRect = CornerRect(
                        leftBottomCorner = projection.toScreenLocation(it.southwest),
                        rightTopCorner = projection.toScreenLocation(it.northeast)
                    )

                    // For each marker, calculate the best location for the marker given its current location and the map bounds
                    pendingPositions.forEach { (key, positions) ->
                        val anchor = layoutEngine.selectBestAnchor(
                            mapRect = cornerRect,
                            markerPosition = projection.toScreenLocation(positions.second),
                            markerSize = positions.first,
                            previousAnchor = markerStates.get(key)?.value
                        )
                        // getOrPut also covers keys whose state was never requested.
                        markerStates.getOrPut(key) { mutableStateOf<MarkerAnchor?>(null) }.value = anchor
                    }
                }
            }
        }
    }

}
