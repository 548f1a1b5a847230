package app.map2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmapOrNull
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import resources.AppDrawables
import kotlinx.collections.immutable.toImmutableList

/**
 * Given a list of [LatLng] positions, loads the correct start, stop, and end markers into
 * a list for a simple map display.
 *
 * @param points ordered list of coordinates representing the journey route.
 * @param context current application [Context].
 * @return a list of maker resources corresponding to the given list of points.
 */
@Composable fun rememberSimpleMarkers(
    points: kotlinx.collections.immutable.ImmutableList<LatLng>,
    context: Context = LocalContext.current
): kotlinx.collections.immutable.ImmutableList<SimpleMarkerResource> {
    // Keyed only on points, so a new context alone does not reload the icons.
    return remember(points) {
        val lastIndex = points.lastIndex
        points.mapIndexed { index, latLng ->
            val resId = when (index) {
                // Index 0 is matched first, so a single point gets the start marker. Two points
                // give start, end; three give start, stop, end.
                0 -> AppDrawables.startMarker // start point
                lastIndex -> AppDrawables.endMarker // end point
                else -> AppDrawables.stopMarker // 'stop' icon
            }
            // If a drawable cannot be loaded or turned into a bitmap, its point is dropped. The
            // result can then be shorter than points, and indices no longer line up.
            ResourcesCompat.getDrawable(context.resources, resId, null)?.toBitmapOrNull()?.let {
                SimpleMarkerResource(position = latLng, icon = BitmapDescriptorFactory.fromBitmap(it))
            }
        }.filterNotNull().toImmutableList()
    }
}
