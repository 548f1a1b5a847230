package app.map2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

/**
 * Display all markers in this list.
 *
 * Meant to be called from the content of a [com.google.maps.android.compose.GoogleMap] composable.
 */
@Composable fun kotlinx.collections.immutable.ImmutableList<SimpleMarkerResource>.asComposable() {
    // The marker state is keyed on the position, so a later position change in the same slot
    // moves the marker.
    this.forEach { marker ->
        Marker(
            state = remember(marker.position) { MarkerState(position = marker.position) },
            anchor = marker.anchor,
            icon = marker.icon
        )
    }
}

/**
 * Calculates the [LatLngBounds] required to display each of the given stops.
 *
 * @param stops list of stops to be included in the bounds calculation.
 * @param includedStops if not empty, these stops are used instead of [stops].
 * @return the corresponding [LatLngBounds].
 */
@Composable fun rememberLatLngBounds(
    stops: kotlinx.collections.immutable.ImmutableList<LatLng>,
    includedStops: kotlinx.collections.immutable.ImmutableList<LatLng>? = null
): LatLngBounds {
    return remember(stops, includedStops) {
        with(LatLngBounds.Builder()) {
            // A null or empty includedStops falls back to stops.
            if (includedStops.isNullOrEmpty()) {
                stops.forEach { include(it) }
            } else {
                includedStops.forEach { coord -> include(coord) }
            }
            // build() throws IllegalStateException if no point was included, so stops must be
            // non-empty when includedStops is null or empty.
            build()
        }
    }
}
