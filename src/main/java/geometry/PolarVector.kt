package geometry

import com.cydaza.rider.domain.deviceposition.model.Point
import yr0.b_2
import yr0.c_2

/**
 * Planar vector built from two points, from a magnitude and a bearing, or from x/y components.
 */
class PolarVector {

    private val vector: c_2

    /**
     * Longitude is passed before latitude, following the x/y order of the other constructor.
     */
    constructor(origin: Point, destination: Point) {
        vector = c_2(b_2(origin.longitude, origin.latitude), b_2(destination.longitude, destination.latitude))
    }

    constructor(vector: PolarVector, bearing: Float) {
        // The bearing is converted to this class's angle convention before use.
        this.vector = c_2.c(vector.vector.e(), bearingToAngle(bearing))
    }

    constructor(x: Double, y : Double) {
        vector = c_2(x, y)
    }

    //angle in radians
    fun angleRadians() = vector.a()

    //convert to android angle: 0, 360 , start from north and go clock wise degrees
    fun bearingDegrees() = (toDegrees((2 * Math.PI) - ((vector.a() + (3 * Math.PI / 2)) % (2 * Math.PI))) % 360)

    //vector rescaled to length vectorDelta, with both components made positive
    fun scale(vectorDelta: Double): PolarVector {
        // A zero magnitude makes this ratio infinite or NaN instead of throwing.
        val unit = vectorDelta / vector.e()
        return PolarVector( Math.abs(vector.g() * unit) , Math.abs(vector.h() * unit) )
    }

    //magnitude polar
    fun magnitude() = vector.e()

    //below 90 degrees: whether the angle difference between the vectors is less than 'angleRange';
    //otherwise: whether the given vector is not counterclockwise from this one
    fun isWithinAngle(vector: PolarVector, angleRange: Int): Boolean{
        // At 90 or above, angleRange is not used any further.
        if(angleRange < 90)
            return toDegrees(angleBetween(vector.vector.f().a(), this.vector.a())) < angleRange
        return !isCounterclockwiseFrom(vector)
    }

    fun isCounterclockwiseFrom(polarVectorUsingBearingAsAngle: PolarVector): Boolean {
        return vector.d(polarVectorUsingBearingAsAngle.vector) > 0
    }

    private fun toDegrees(radians: Double) =
            radians * 180/Math.PI

    private fun toRadians(degrees: Double) =
            degrees * Math.PI/180

    private fun angleBetween(a: Double, b: Double): Double {
        val diff = Math.abs(a - b) % (2 * Math.PI)
        return Math.min(diff, 2 * Math.PI - diff)
    }

    /**
     * For example, bearing 0 gives π/2 and bearing 90 gives 2π, so results fall in (0, 2π].
     * bearingDegrees reverses this.
     */
    private fun bearingToAngle(bearing: Float): Double {
        return (2 * Math.PI) - ((toRadians(bearing.toDouble()) + (3 * Math.PI / 2)) % (2 * Math.PI))
    }
}
