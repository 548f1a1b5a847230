package yr0

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A plane vector under the renamed name its callers use: built from x/y components, from the
 * segment between two points, or (c) from a magnitude and an angle in radians.
 */
class c_2(private val x: Double, private val y: Double) {

    constructor(from: b_2, to: b_2) : this(to.x - from.x, to.y - from.y)

    /**
     * Angle from the x axis in radians, in (-π, π].
     */
    fun a(): Double = atan2(y, x)

    /**
     * Cross product with other: positive when other lies counterclockwise from this vector.
     */
    fun d(other: c_2): Double = x * other.y - y * other.x

    /**
     * Length of the vector.
     */
    fun e(): Double = sqrt(x * x + y * y)

    /**
     * The vector of length one in the same direction.
     */
    fun f(): c_2 = e().let { c_2(x / it, y / it) }

    fun g(): Double = x

    fun h(): Double = y

    companion object {
        @JvmStatic
        fun c(magnitude: Double, angle: Double): c_2 = c_2(magnitude * cos(angle), magnitude * sin(angle))
    }
}
