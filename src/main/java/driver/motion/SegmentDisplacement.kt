/*
 * One marker move between two points, with duration, animation flag and following points.
 */
package driver.motion

import com.cydaza.rider.domain.deviceposition.model.Point
import geometry.PolarVector

/**
 * Despl. segmento
 */
data class SegmentDisplacement(
    val origin: Point,
    val destination: Point,
    val time: Long,
    val shouldAnimate: Boolean,
    val nextPoints: List<DriverMarkerPoint>,
) {
    /**
     * Set to the origin-to-destination bearing in degrees.
     */
    val distance: Float = PolarVector(origin, destination).bearingDegrees().toFloat()
}
