package com.zenratro.math.geometry

import android.graphics.Point
import android.graphics.PointF
import androidx.annotation.Keep
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Vector2 models a two dimensional vector. Operations for modification of the magnitude, with two and one dimensional
 * scalars, as well as direction rotation, changing vector orientation and projection are available.
 *
 * @param x denotes the x component of the two dimensional vector.
 * @param y denotes the y component of the two dimensional vector.
 */
@Keep
class Vector2 constructor(var x : Double = 0.0, var y : Double = 0.0) {
    /**
     * @param x denotes the x component of the two dimensional vector.
     * @param y denotes the y component of the two dimensional vector.
     */
    constructor(x : Int, y : Int) : this(x.toDouble(), y.toDouble())

    /**
     * @param x denotes the x component of the two dimensional vector.
     * @param y denotes the y component of the two dimensional vector.
     */
    constructor(x : Long, y : Long) : this(x.toDouble(), y.toDouble())

    /**
     * @param x denotes the x component of the two dimensional vector.
     * @param y denotes the y component of the two dimensional vector.
     */
    constructor(x : Float, y : Float) : this(x.toDouble(), y.toDouble())

    /**
     * Computes the dot product of the vector with itself.
     *
     * @return the squared magnitude of the vector.
     */
    private fun dot() : Double =
        dot(this)

    /**
     * Computes the absolute area difference between two vectors. This function behaves commutative, meaning
     * `x.absoluteAreaDelta(y) = y.absoluteAreaDelta(x)`.
     *
     * @param other denotes a vector 2.
     *
     * @return the absolute area difference between the packaging and this vector where the area is the product of its
     * components.
     */
    fun absoluteAreaDelta(other : Vector2) : Double =
        abs(area() - other.area())

    /**
     * Returns the sum of this and other vector.
     *
     * @param v denotes the other vector to be added.
     *
     * @return resulting sum.
     */
    fun add(v : Vector2) : Vector2 =
        Vector2(x + v.x, y + v.y)

    /**
     * Returns the angle of this vector.
     *
     * @return angle of this vector.
     */
    fun angle() : Double =
        atan2(y, x)

    /**
     * Calculates the area of the two dimensional vector.
     *
     * @return the product of its coordinates and results in the two dimensional area of the vector.
     */
    fun area() : Double =
        x * y

    /**
     * Assigns the components of v to this vector.
     *
     * @param v denotes other vector.
     */
    fun assign(v : Vector2) {
        // Copies the components rather than keeping a reference to v, so later changes to v do not
        // reach this vector.
        x = v.x
        y = v.y
    }

    /**
     * Compares this and vector 2.
     *
     * @return -1 if the dot product of this vector with the difference between the projection of v onto this vector
     * and this vector is positive, 1 if it is negative and 0 otherwise.
     */
    fun compareTo(v : Vector2) : Int {
        // Takes the part of v that lies along this vector and subtracts this vector. Example:
        // this=(2,0), v=(3,1) gives projection (3,0), minus this (1,0), dot 2 > 0, so the result
        // is -1.
        val projection = v
            .project(this)
            .minus(this)
        val angle = dot(projection)

        // A positive dot means v reaches beyond this vector along its direction, which yields -1.
        // A negative dot yields 1, and an exactly perpendicular or equal reach yields 0.
        return when {
            angle > 0 -> -1
            angle < 0 -> 1
            else      -> 0
        }
    }

    /**
     * Copies this vector.
     *
     * @return a copy of this vector.
     */
    fun copy() =
        Vector2(x, y)

    /**
     * Retrieves the x and y component of the vector.
     *
     * @param index index of the component to be retrieved. Zero indicates the x value and one indicates y.
     *
     * @return the x and y component of the vector.
     *
     * @throws IndexOutOfBoundsException If the index is not zero or one.
     */
    operator fun get(index : Int) =
        when(index) {
            // Only 0 and 1 are valid indices, so v[0] and v[1] read the components without
            // building a new object.
            0    -> x
            1    -> y
            else -> throw IndexOutOfBoundsException("Index $index is out of bounds.")
        }

    /**
     * Calculates the magnitude of this vector.
     *
     * @return the magnitude of this vector.
     */
    fun magnitude() : Double =
        sqrt(dot())

    /**
     * Normalizes the vector, which results in a vector with same direction and a magnitude of one. Vectors with zero
     * magnitude stay zero.
     *
     * @return a normalized vector.
     */
    fun normalize() : Vector2 {
        val m = this.magnitude()
        // Returns a new zero vector, not the shared ZERO instance, so a caller may change the
        // result in place.
        if (m == 0.0) return zero()

        // m is never zero here, so this is plain division. Example: (3,4) has m=5 and gives
        // (0.6,0.8).
        return this.div(m)
    }

    /**
     * Calculates the orthogonal or orthonormal projection of the vector onto the packaging vector.
     *
     * @param v denotes the packaging vector which the vector should be projected on.
     *
     * @return the orthogonal or orthonormal projection of the vector onto the packaging vector.
     */
    fun project(v : Vector2) : Vector2 {
        // u has unit length unless v is zero, so m below is 1 or 0.
        val u = v.normalize()
        val m = u.magnitude()

        // Projecting onto the zero vector has no direction, so a new zero vector is returned
        // instead of NaN components.
        if (m == 0.0) return zero()

        // Scales the unit direction by the length of this vector along it. Example: this=(3,1),
        // v=(2,0) gives u=(1,0), dot 3, result (3,0).
        return u * (dot(u) / m)
    }

    /**
     * Calculates the relative area difference between two vectors. The relative area difference is defined by the area
     * of the vector over the second vectors area.
     *
     * @param other denotes the second vector.
     *
     * @return relative area difference between the packaging and this vector where the area is the product of its
     * components.
     */
    fun relativeAreaDelta(other : Vector2) : Double {
        val area = other.area()
        // A zero-area divisor returns 0 instead of Infinity or NaN. Example: this=(2,3),
        // other=(1,3) gives 6/3=2.
        if (area == 0.0) return 0.0

        return this.area() / area
    }

    /**
     * Rotates the vector phi radian around its origin. Berechnet die Drehung DIE DEN VEKTOR UM SEINEN OFFENSICHTLICH
     * 0 PUNKT DREHT VECTOR2(0,0)
     *
     * @param phi denotes the rotation in radian.
     *
     * @return the rotated vector.
     */
    fun rotate(phi : Double) : Vector2 {
        // Rotation is done through polar form: the angle is shifted while the magnitude is kept.
        // Example: (1,0) rotated by π/2 gives roughly (6e-17, 1), so exact zeros are not
        // guaranteed. The zero vector stays (0,0) because atan2(0,0) is 0 and m is 0.
        val a  = angle()
        val m  = magnitude()
        val ac = a + phi

        return Vector2(m * cos(ac), m * sin(ac))
    }

    /**
     * Returns the difference between this and other vector.
     *
     * @param v denotes the other vector to be subtracted.
     *
     * @return resulting difference.
     */
    fun subtract(v : Vector2) : Vector2 =
        Vector2(this.x - v.x, this.y - v.y)

    /**
     * The vector is flipped across its major axis of variance.
     *
     * @return the flipped vector.
     */
    fun flipAxis() = Vector2(y, x)

    override fun equals(other : Any?) : Boolean {
        if (other == null) return false
        if (other !is Vector2) return false

        // Components are compared exactly, with no tolerance, so results of rotate or normalize
        // seldom equal hand-written values.
        return this.x.equals(other.x) && this.y.equals(other.y)
    }

    override fun hashCode() : Int {
        // Combines both component hashes with the usual multiplier 31, so (1,2) and (2,1) hash
        // differently.
        var result = this.x.hashCode()
        result = 31 * result + y.hashCode()

        return result
    }

    override fun toString() : String {
        val name = this::class.simpleName
        val x    = x
        val y    = y

        // Produces text such as "Vector2[x=1.0, y=2.0]".
        return "$name[x=$x, y=$y]"
    }

    operator fun div(lambda : Float) =
        this.div(lambda.toDouble())

    operator fun divAssign(lambda : Float) =
        this.divAssign(lambda.toDouble())

    /**
     * Scalar minus and plus mean rotation by -phi and phi radians, not component arithmetic. For
     * example, v + 1.0f rotates v by one radian.
     */
    operator fun minus(phi : Float) =
        rotate(-phi.toDouble())

    operator fun minusAssign(phi : Float) =
        this.minusAssign(phi.toDouble())

    operator fun plus(phi : Float) =
        rotate(phi.toDouble())

    operator fun plusAssign(phi : Float) =
        this.plusAssign(phi.toDouble())

    operator fun times(lambda : Float) =
        times(lambda.toDouble())

    operator fun timesAssign(lambda : Float) =
        this.timesAssign(lambda.toDouble())

    /**
     * Component-wise division with no zero guard, unlike divide(Double). A zero component in v
     * gives Infinity or NaN.
     */
    operator fun div(v : Vector2) =
        Vector2(x / v.x, y / v.y)

    operator fun divAssign(v : Vector2) =
        this.assign(this / v)

    /**
     * Delegates to Matrix, so vector * matrix gives the same result as matrix.times(vector).
     */
    operator fun times(matrix : Matrix) =
        matrix.times(this)

    /**
     * Writes the result into the components of this object, so other holders of the same reference
     * see the change.
     */
    operator fun timesAssign(matrix : Matrix) =
        matrix.times(this).let {
            x = it.x
            y = it.y
        }

    /**
     * Computes the dot product of this and another vector.
     *
     * @param v denotes the other vector.
     *
     * @return the dot product of both vectors.
     */
    fun dot(v : Vector2) : Double {
        return x * v.x + y * v.y
    }

    /**
     * Divides the vector's components by a lambda. A lambda of zero results in the zero vector.
     *
     * @param lambda denotes the single lambda.
     *
     * @return the vector devided by its lambda.
     */
    fun divide(lambda : Double) : Vector2 {
        // Dividing by zero yields a new zero vector instead of Infinity components. Example:
        // (4,2)/2 gives (2,1).
        return when(lambda) {
            0.0  -> zero()
            else -> Vector2(x / lambda, y / lambda)
        }
    }

    /**
     * Divides the vector's components by a lambda.
     *
     * @param lambda denotes the single lambda.
     *
     * @return the vector devided by its lambda.
     */
    operator fun div(lambda : Double) : Vector2 {
        return this.divide(lambda)
    }

    /**
     * Divides the vector's components by lambda and assigns the result to this vector.
     *
     * @param lambda denotes the modification.
     */
    fun divAssign(lambda : Double) {
        // Goes through assign, so the result is copied into this vector and never aliased.
        this.assign(this.div(lambda))
    }

    /**
     * Divides the vector's components by lambda
     *
     * @param lambda denotes the modification.
     *
     * @return the divided vector.
     */
    operator fun div(lambda : Long) : Vector2 {
        return this.div(lambda.toDouble())
    }

    /**
     * Divides the vector's components by lambda and assigns the result to this vector.
     *
     * @param lambda denotes the single modification.
     */
    operator fun divAssign(lambda : Long) {
        this.divAssign(lambda.toDouble())
    }

    /**
     * Rotates the vector phi radian around its origin.
     *
     * @param phi denotes the rotation in radian.
     *
     * @return the rotated vector.
     */
    operator fun minus(phi : Double) : Vector2 {
        // Mirrors minus(Float): the argument is an angle, and the vector is rotated clockwise by
        // it.
        return this.rotate(-phi)
    }

    /**
     * Rotates the vector phi radian around its origin and assigns the result to this vector.
     *
     * @param phi denotes the rotation in radian.
     */
    operator fun minusAssign(phi : Double) {
        this.assign(this.rotate(-phi))
    }

    /**
     * Multiplies the vector's components with lambda.
     *
     * @param lambda denotes the single modification.
     *
     * @return the vector multiplied by a lambda.
     */
    fun multiply(lambda : Double) : Vector2 {
        return Vector2(this.x * lambda, this.y * lambda)
    }

    /**
     * Multiplies the vector's components with lambda.
     *
     * @param lambda denotes the single modification.
     *
     * @return the vector multiplied by a lambda.
     */
    operator fun times(lambda : Double) : Vector2 {
        return this.multiply(lambda)
    }

    /**
     * Multiplies the vector's components with lambda and assigns the result to this vector.
     *
     * @param lambda denotes the single modification.
     */
    operator fun timesAssign(lambda : Double) {
        this.assign(this * lambda)
    }

    /**
     * Rotates the vector phi radian around its origin.
     *
     * @param phi denotes the rotation in radian.
     *
     * @return rotated vector.
     */
    operator fun plus(phi : Double) : Vector2 {
        return this.rotate(phi)
    }

    /**
     * Rotates teh vector phi radian around its origin and assigns the result to this vector.
     *
     * @param phi denotes the rotation in radian.
     */
    operator fun plusAssign(phi : Double) {
        this.assign(this.plus(phi))
    }

    /**
     * Divides the vector's components by lambda.
     *
     * @param lambda denotes single modification.
     *
     * @return the divided vector.
     */
    operator fun div(lambda : Int) : Vector2 {
        return this.div(lambda.toDouble())
    }

    /**
     * Divides the vector's components by lambda and assigns the result to this vector.
     *
     * @param lambda denotes the single modification.
     */
    operator fun divAssign(lambda : Int) {
        this.divAssign(lambda.toDouble())
    }

    /**
     * Returns the difference between this and other vector.
     *
     * @param v denotes the other vector to be subtracted.
     *
     * @return resulting difference.
     */
    operator fun minus(v : Vector2) : Vector2 {
        return this.subtract(v)
    }

    /**
     * Returns the difference between this vector and other vector and assigns the result to this vector.
     *
     * @param v denotes the other vector to subtract.
     */
    operator fun minusAssign(v : Vector2) {
        this.assign(this.minus(v))
    }

    /**
     * Returns the sum of this and other vector.
     *
     * @param v denotes the other vector to add.
     *
     * @return resulting sum.
     */
    operator fun plus(v : Vector2) : Vector2 {
        return this.add(v)
    }

    /**
     * Returns the sum of this and other vector and assigns the result to this vector.
     *
     * @param v denotes the other vector to add.
     */
    operator fun plusAssign(v : Vector2) {
        this.assign(this.plus(v))
    }

    /**
     * Rotates the vector phi radian around its origin.
     *
     * @param phi denotes the rotation in radian.
     *
     * @return rotated vector.
     */
    fun rotate(phi : Float) : Vector2 {
        return this.rotate(phi.toDouble())
    }

    /**
     * Multiplies the vector's components with lambda.
     *
     * @param lambda denotes the single modification.
     *
     * @return the scaled vector.
     */
    operator fun times(lambda : Vector2) : Vector2 {
        // Component-wise product, not a dot product. Example: (2,3)*(4,5) gives (8,15).
        return Vector2(this.x * lambda.x, this.y * lambda.y)
    }

    /**
     * Multiplies the vector's components with lambda and assigns the result to this vector.
     *
     * @param lambda denotes the single modification.
     */
    operator fun timesAssign(lambda : Vector2) {
        this.assign(Vector2(this.x * lambda.x, this.y * lambda.y))
    }

    /**
     * Multiplies the vector's components with a lambda.
     *
     * @param lambda denotes the single modification.
     *
     * @return the vector multiplied by a lambda.
     */
    operator fun times(lambda : Int) : Vector2 {
        return this.times(lambda.toDouble())
    }

    /**
     * Multiplies the vector's components with a lambda and assigns the result to this vector.
     *
     * @param lambda denotes the single modification.
     */
    operator fun timesAssign(lambda : Int) {
        this.timesAssign(lambda.toDouble())
    }

    /**
     * Multiplies the vector's components with a lambda.
     *
     * @param lambda denotes the single modification.
     *
     * @return the scaled vector.
     */
    operator fun times(lambda : Long) : Vector2 {
        return this.times(lambda.toDouble())
    }

    /**
     * Multiplies the vector's components with a lambda and assigns the result to this vector.
     *
     * @param lambda denotes the single modification.
     */
    operator fun timesAssign(lambda : Long) {
        this.timesAssign(lambda.toDouble())
    }

    /**
     * Converts the vector into a point by truncating its components to integers.
     *
     * @return the point of this vector.
     */
    fun toPoint() =
        Point(this.x.toInt(), this.y.toInt())

    companion object {
        @JvmStatic
        fun from(point : PointF) =
            Vector2(point.x, point.y)

        // Integer point coordinates are widened to Double without loss.
        @JvmStatic
        fun from(point : Point) =
            Vector2(point.x, point.y)

        /**
         * Neutral vector which is equal to zero.
         */
        @JvmStatic
        val ZERO = Vector2(0, 0)

        /**
         * A new zero vector, unlike the shared ZERO safe to change in place.
         */
        @JvmStatic
        fun zero() = Vector2(0, 0)
    }
}
