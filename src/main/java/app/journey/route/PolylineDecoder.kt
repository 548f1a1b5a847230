/*
 * Implements the routing route provider by decoding an encoded polyline path with PolyUtil into
 * domain points.
 */
package app.journey.route

import com.cydaza.rider.domain.deviceposition.model.Point
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import routing.RouteProvider

class PolylineDecoder : RouteProvider {
    /**
     * The third Point argument is always 0f.
     */
    override fun decodeRoute(path: String): List<Point> =
        path.let { PolyUtil.decode(it).map { Point(it.latitude, it.longitude, 0f) } }
}
