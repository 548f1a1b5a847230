/*
 * Pairs a point with a flag, defaulting to true, for animating there.
 */
package driver.motion

import com.cydaza.rider.domain.deviceposition.model.Point

data class DriverMarkerPoint(val point: Point, val shouldAnimate: Boolean = true)
