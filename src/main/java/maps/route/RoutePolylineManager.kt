/*
 * Draws route segments on a Google map for each transport mode and keeps them in step when routes
 * or the map change. setRoutes stores a mode's non-empty segments in routesByMode and draws them
 * into polylinesByMode. setMap takes a new map and rebuilds every mode recorded in polylinesByMode
 * from the stored segments. The map and context are held weakly, so drawing adds no polylines once
 * the map is gone, and colors fall back to the default once the context is gone. Animated segments
 * get an animator that rewrites their polyline's points and alpha through updatePolyline.
 */
package maps.route

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.graphics.alpha
import androidx.core.graphics.blue
import androidx.core.graphics.green
import androidx.core.graphics.red
import app.imageloader.resolveColor
import app.map.overlay.RoutePolylineAnimator
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import transportmode.TransportMode
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * Manages polyline visualization for different transport modes with animation support.
 *
 * Provides the following responsibilities:
 * - Transport mode-specific polyline drawing
 * - Coordinated polyline lifecycle management
 * - Animation orchestration
 */
internal class RoutePolylineManager(
    context: Context,
    @param:ColorInt private val defaultRouteColor: Int,
    private val drivingRouteWidth: Float,
    private val walkingRouteWidth: Float,
    private val walkingRouteGapWidth: Float,
) {
    /**
     * Held weakly so the manager does not keep the context alive; once it is cleared, drawRoutes
     * colors every segment with defaultRouteColor.
     */
    private var contextRef = WeakReference(context)

    /**
     * Starts empty, so routes set before setMap produce no polylines until a map arrives.
     */
    private var mapRef: WeakReference<GoogleMap?> = WeakReference(null)

    /**
     * The last segments given for each mode, kept so redrawAll can rebuild polylines on a new map.
     */
    private val routesByMode = mutableMapOf<TransportMode, List<RouteSegment>>()

    /**
     * redrawAll and clear remove and re-put entries while iterating it; ConcurrentHashMap
     * iterators tolerate that without ConcurrentModificationException.
     */
    private val polylinesByMode = ConcurrentHashMap<TransportMode, List<RouteBundle>>()

    /**
     * The mode's old polylines are removed and their animators cancelled first; segments with no
     * points are dropped before they are stored and drawn.
     */
    fun setRoutes(mode: TransportMode, routes: List<RouteSegment>) {
        clearAndForget(mode)
        val newSegments = routes.filter { it.points.isNotEmpty() }
        routesByMode[mode] = newSegments
        drawRoutes(mode, newSegments)
    }

    /**
     * Only modes with an entry in polylinesByMode are redrawn; drawRoutes records an entry,
     * possibly empty, even without a map, so routes set earlier are drawn here.
     */
    fun setMap(googleMap: GoogleMap) {
        mapRef = WeakReference(googleMap)
        redrawAll()
    }

    /**
     * After this, setRoutes still stores segments but adds nothing to a map until setMap is called
     * again.
     */
    fun release() {
        clear()
        mapRef.clear()
        contextRef.clear()
    }

    /**
     * Cancels every animator but leaves the polylines and stored routes in place.
     */
    fun stopAnimations() {
        polylinesByMode.values.forEach { bundles ->
            bundles.forEach {
                it.getAnimatorOrNull()?.cancelAnimation()
            }
        }
    }

    /**
     * Each segment becomes one polyline with the mode's width and pattern, added in list order,
     * and it is skipped when the map is gone. An animated segment starts animating at once, and
     * its callback updates the polyline created for that segment. The resulting list, which may be
     * empty, replaces the mode's entry.
     */
    private fun drawRoutes(mode: TransportMode, routes: List<RouteSegment>) {
        val newPolylines = buildList {
            routes.forEach { segment ->
                PolylineOptionsFactory.buildOptions(
                    points = segment.points,
                    width = widthFor(mode),
                    color = getContextRefOrNull()?.resolveColor(segment.color) ?: defaultRouteColor,
                    pattern = patternFor(mode)
                ).let { options ->
                    mapRef.get()?.addPolyline(options)
                }?.let { polyline ->
                    add(
                        RouteBundle(
                            animator = if (segment.animated) RoutePolylineAnimator(segment.points) { points, alpha ->
                                updatePolyline(polyline, points, alpha.toInt())
                            }.apply { startAnimation() } else {
                                null
                            },
                            polyline = polyline
                        )
                    )
                }
            }
        }
        polylinesByMode[mode] = newPolylines
    }

    /**
     * Removes every drawn polyline and forgets all stored routes, so a later setMap has nothing to
     * redraw.
     */
    fun clear() {
        polylinesByMode.keys.forEach(::clearMode)
        routesByMode.clear()
    }

    /**
     * Each bundle is destructured as (animator, polyline), and its animator is cancelled before
     * the polyline is removed from the map.
     */
    private fun clearMode(mode: TransportMode) {
        polylinesByMode[mode]?.forEach { (animator, polyline) ->
            animator?.cancelAnimation()
            polyline.points.clear()
            polyline.remove()
        }
        polylinesByMode -= mode
    }

    private fun removeStoredRoutes(mode: TransportMode) {
        routesByMode.remove(mode)
    }

    private fun clearAndForget(mode: TransportMode) {
        clearMode(mode)
        removeStoredRoutes(mode)
    }

    /**
     * Each recorded mode is cleared, then drawn again from routesByMode onto whatever map mapRef
     * now holds.
     */
    private fun redrawAll() {
        polylinesByMode.forEach { (mode, _) ->
            clearMode(mode)
            routesByMode[mode]?.let { segments ->
                drawRoutes(mode, segments)
            }
        }
    }

    /**
     * Walking routes alternate dots with gaps of walkingRouteGapWidth; driving passes null, which
     * gives a solid line.
     */
    private fun patternFor(mode: TransportMode) = when (mode) {
        TransportMode.WALKING -> listOf(
            Dot(),
            Gap(walkingRouteGapWidth)
        )
        TransportMode.DRIVING -> null
    }

    private fun widthFor(mode: TransportMode) = when (mode) {
        TransportMode.WALKING -> walkingRouteWidth
        TransportMode.DRIVING -> drivingRouteWidth
    }

    private fun getContextRefOrNull() =
        contextRef.get()

    companion object {
        // Replaces the polyline's points with the animator's frame and changes only the alpha
        // channel of its color, keeping red, green and blue. The color is set only when the alpha
        // differs; for example, an opaque color given alpha 128 becomes the same color at about
        // half opacity.
        private fun updatePolyline(polyline: Polyline, points: List<LatLng>, alpha: Int) {
            polyline.points.clear()
            polyline.points = points

            val color = polyline.color
            if(color.alpha != alpha) {
                polyline.color = Color.argb(
                    alpha,
                    color.red,
                    color.green,
                    color.blue
                )
            }
        }
    }
}
