/*
 * One route piece for RoutePolylineManager: its points, whether it gets an animator, and a color
 * resource id.
 */
package maps.route

import androidx.annotation.ColorRes
import androidx.compose.runtime.Stable
import com.google.android.gms.maps.model.LatLng
import kotlinx.collections.immutable.ImmutableList

@Stable
class RouteSegment(
    val points: ImmutableList<LatLng>,
    val animated: Boolean,
    @param:ColorRes val color: Int,
)
