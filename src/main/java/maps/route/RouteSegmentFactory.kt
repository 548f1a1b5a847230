/*
 * Turns route data in several shapes (encoded polyline strings, latitude and longitude pairs,
 * device positions) into RouteSegment values. The two-segment builders return a static back
 * segment followed by an animated front segment over the same point list, so the manager adds the
 * static line before the animated one. Colors pass through unchanged as resource ids, which the
 * manager resolves through its context.
 */
package maps.route

import androidx.annotation.ColorRes
import com.cydaza.rider.domain.deviceposition.model.Point
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import kotlinx.collections.immutable.toImmutableList

internal object RouteSegmentFactory {

    /**
     * Decodes the Google encoded polyline format with PolyUtil, and both segments share the
     * decoded list; an empty result gives segments that setRoutes drops.
     */
    fun buildEncodedSegments(
        encodedRoute: String,
        backColor: Int,
        frontColor: Int
    ): List<RouteSegment> =
        PolyUtil.decode(encodedRoute).toImmutableList().let { polylinePoints ->
            listOf(
                RouteSegment(
                    points = polylinePoints,
                    animated = false,
                    color = backColor
                ),
                RouteSegment(
                    points = polylinePoints,
                    animated = true,
                    color = frontColor
                )
            )
        }

    /**
     * Each pair is read as (latitude, longitude), so (52.5, 13.4) becomes LatLng(52.5, 13.4).
     */
    fun buildPairSegments(
        points: List<Pair<Double, Double>>,
        backColor: Int,
        frontColor: Int
    ): List<RouteSegment> =
        List(
            size = points.size,
            init = { idx ->
                LatLng(
                    points[idx].first, points[idx].second
                )
            }
        ).toImmutableList().let { polylinePoints ->
            listOf(
                RouteSegment(
                    points = polylinePoints,
                    animated = false,
                    color = backColor
                ),
                RouteSegment(
                    points = polylinePoints,
                    animated = true,
                    color = frontColor
                )
            )
        }

    fun buildEncodedSegment(
        encodedRoute: String,
        @ColorRes color: Int
    ): RouteSegment =
        RouteSegment(
            points = PolyUtil.decode(encodedRoute).toImmutableList(),
            animated = false,
            color = color
        )

    /**
     * Copies each point's latitude and longitude in order; the segment is never animated.
     */
    fun buildDeviceSegment(
        points: List<Point>,
        @ColorRes color: Int
    ): RouteSegment =
        List(size = points.size, init = { idx ->
            LatLng(points[idx].latitude, points[idx].longitude)
        }).toImmutableList().let { devicePoints ->
            RouteSegment(points = devicePoints, false, color = color)
        }

    /**
     * Uses the same pair order as buildPairSegments; animated defaults to false, so color must be
     * passed by name when animated is left out.
     */
    fun buildSegment(points: List<Pair<Double, Double>>, animated: Boolean = false, @ColorRes color: Int): RouteSegment = RouteSegment(
        points = List(points.size) { index -> LatLng(points[index].first, points[index].second) }.toImmutableList(),
        animated = animated,
        color = color
    )
}
