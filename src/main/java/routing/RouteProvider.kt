/*
 * Contract decoding a path string into an ordered list of points.
 */
package routing

import com.cydaza.rider.domain.deviceposition.model.Point

interface RouteProvider {
    fun decodeRoute(path: String): List<Point>
}
