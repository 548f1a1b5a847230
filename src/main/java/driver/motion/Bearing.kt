/*
 * Measures the angle between two bearings; 350 and 10 give 20 degrees.
 */
package driver.motion

import kotlin.math.abs

fun Float.shortestAngleDiff(bearing: Float): Float {
    val diff = abs(this - bearing)
    return if (diff > 180) 360 - diff else diff
}
