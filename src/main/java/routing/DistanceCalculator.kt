/*
 * Contract computing the distance between two points as a Double.
 */
package routing

import com.cydaza.rider.domain.deviceposition.model.Point

interface DistanceCalculator {
  fun calculateDistance(from: Point, to: Point): Double
}
