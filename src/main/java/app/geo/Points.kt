/*
 * Turns an optional list of numbers into a Point, using only its first two entries.
 */
package app.geo

import com.cydaza.rider.domain.deviceposition.model.Point

fun List<Double>?.toPoint(): Point {
    // A null list gives a default Point, while a list shorter than two entries throws.
    if (this != null) {
        return Point(this[0], this[1], 0f)
    }
    return Point()
}
