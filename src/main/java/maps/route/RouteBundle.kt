/*
 * Pairs a polyline already on the map with its animator, which is null for static segments.
 */
package maps.route

import app.map.overlay.RoutePolylineAnimator
import com.google.android.gms.maps.model.Polyline

internal data class RouteBundle(
    val animator: RoutePolylineAnimator?,
    val polyline: Polyline
){
    fun getAnimatorOrNull() = animator
}
