/*
 * Double-valued screen position, which can also be built from an int pair or an Android Point.
 */
package app.map.overlay2

import android.graphics.Point

data class Coordinate(val x: Double, val y: Double) {
    constructor(x: Int, y: Int) : this(x.toDouble(), y.toDouble())
    constructor(screenPoint: Point) : this(screenPoint.x, screenPoint.y)
}
