/*
 * Stores a 3x3 affine transform as nine doubles in row-major order. The companion builds scale,
 * shear, squeeze, translate and flip transforms by copying the matrix identity() returns and
 * writing selected cells. Every cell access goes through the index-checked get/set operators,
 * which map (row, col) to row * 3 + col. Arithmetic, transpose, cofactor, adjugate and inverse
 * return new matrices and leave the receiver unchanged, while set mutates in place. Vectors are
 * multiplied as (x, y, 1), so the third column carries translation.
 */
package com.zenratro.math.geometry

import androidx.annotation.Keep
import geometry.Angle
import geometry.identity

/**
 * Row major, 3x3 representation of an affine transformation.
 */
@Keep
public class Matrix(private val data: DoubleArray = DoubleArray(9)) {

    /**
     * Rejects any backing array that is not exactly nine long, so the index checks can rely on
     * flat indices 0..8. The array is kept as passed, so a caller holding it shares it with this
     * matrix.
     */
    init {
        if (data.size != 9) {
            throw IllegalArgumentException("An affine transformation matrix requires three dimensions.")
        }
    }

    /**
     * Object to produce easy to understand matrices.
     */
    public companion object {
        // region Multiplications
        /**
         * Creates a scaling affine transformation.
         */
        @JvmStatic
        public fun scale(x: Double, y: Double): Matrix {
            // Copies first so the writes land in a fresh array rather than in the matrix
            // identity() returns.
            return identity().copyOf().also {
                it[0, 0] = x
                it[1, 1] = y
            }
        }

        /**
         * Creates a scaling affine transformation whose operation over each component is all the same.
         */
        @JvmStatic
        public fun scale(s: Double): Matrix = scale(s, s)

        /**
         * Creates a shearing affine transformation.
         */
        @JvmStatic
        public fun shear(x: Double, y: Double): Matrix {
            // Shear factors are tangents of the angles in radians, so shear(PI / 4, 0.0) writes
            // about 1.0 into (0, 1). A zero angle skips the write and leaves the copied cell
            // unchanged.
            return identity().copyOf().also {
                if (x != 0.0) {
                    it[0, 1] = kotlin.math.tan(x)
                }

                if (y != 0.0) {
                    it[1, 0] = kotlin.math.tan(y)
                }
            }
        }

        /**
         * Similar to the scale or shear functions, but with inverted operators.
         */
        @JvmStatic
        public fun squeeze(x: Double, y: Double): Matrix {
            // Writes reciprocals onto the diagonal, so squeeze(2.0, 4.0) gives 0.5 and 0.25. A
            // zero argument yields infinity, since Double division does not throw.
            return identity().copyOf().also {
                it[0, 0] = 1.0 / x
                it[1, 1] = 1.0 / y
            }
        }
        // endregion

        // region Translation Matrices
        /**
         * Creates an affine transformation for translating.
         */
        @JvmStatic
        public fun translate(v: Vector2): Matrix = translate(v.x, v.y)

        /**
         * Creates an affine transformation for translating.
         */
        @JvmStatic
        public fun translate(x: Double, y: Double): Matrix {
            return identity().copyOf().also {
                it[0, 2] = x
                it[1, 2] = y
            }
        }
        // endregion

        // region Rotation
        @JvmStatic
        public fun rotate(angle: Angle): Matrix {
            identity().copyOf()
            // Rotation is not supported: this always fails.
            throw NullPointerException()
        }

        /**
         * Negates the current diagonal entries rather than writing -1, so each flag flips the sign
         * of whatever the copied cell held.
         */
        @JvmStatic
        public fun flip(x: Boolean, y: Boolean): Matrix {
            return identity().copyOf().also {
                if (x) it[0, 0] = -it[0, 0]
                if (y) it[1, 1] = -it[1, 1]
            }
        }
        // endregion
    }

    private fun assertLimits(index: Int) {
        if (index !in data.indices) {
            throw IndexOutOfBoundsException("Index $index is out of bounds.")
        }
    }

    // Row, then Column...
    private fun assertLimits(row: Int, col: Int) {
        // Row and column are checked separately, so (0, 5) fails even though 0 * 3 + 5 would be a
        // valid flat index.
        if (row !in 0..2) {
            throw IndexOutOfBoundsException("Row $row is out of bounds.")
        }
        if (col !in 0..2) {
            throw IndexOutOfBoundsException("Column $col is out of bounds.")
        }
    }

    /**
     * Row-major mapping: (1, 2) becomes 1 * 3 + 2 = 5.
     */
    private fun toIndex(row: Int, col: Int): Int = row * 3 + col

    public operator fun get(index: Int): Double {
        assertLimits(index)
        return data[index]
    }

    public operator fun set(index: Int, value: Double) {
        assertLimits(index)
        data[index] = value
    }

    public operator fun set(index: Int, value: Float) {
        set(index, value.toDouble())
    }

    public operator fun set(index: Int, value: Int) {
        set(index, value.toDouble())
    }

    public operator fun set(index: Int, value: Long) {
        set(index, value.toDouble())
    }

    // Row, Column.
    public operator fun get(row: Int, col: Int): Double {
        assertLimits(row, col)
        return data[toIndex(row, col)]
    }

    // Row, Column.
    public operator fun set(row: Int, col: Int, value: Double) {
        assertLimits(row, col)
        data[toIndex(row, col)] = value
    }

    public operator fun set(row: Int, col: Int, value: Float) = set(row, col, value.toDouble())

    public operator fun set(row: Int, col: Int, value: Int) = set(row, col, value.toDouble())

    public operator fun set(row: Int, col: Int, value: Long) = set(row, col, value.toDouble())

    /**
     * The copy gets its own array, so later changes to either matrix do not show in the other.
     */
    public fun copyOf() = Matrix(data.copyOf())

    // region Math
    public fun transpose(): Matrix {
        // The starting values do not matter, because the loops overwrite all nine cells with the
        // mirrored entry.
        val result = identity().copyOf()
        for (x in 0..2) {
            for (y in 0..2) {
                result[y, x] = this[x, y]
            }
        }
        return result
    }

    public fun determinant(): Double {
        // Cofactor expansion along the first row. A matrix with diagonal 2, 3, 1 and zeros
        // elsewhere gives 2 * (3 * 1 - 0) = 6.
        return this[0, 0] * (this[1, 1] * this[2, 2] - this[1, 2] * this[2, 1]) -
                this[0, 1] * (this[1, 0] * this[2, 2] - this[1, 2] * this[2, 0]) +
                this[0, 2] * (this[1, 0] * this[2, 1] - this[1, 1] * this[2, 0])
    }

    public fun adjugate(): Matrix {
        return cofactor().transpose()
    }

    public fun cofactor(): Matrix {
        // Each cell is the 2x2 minor left after deleting that cell's row and column, with signs
        // alternating in a checkerboard that starts with plus at (0, 0).
        return Matrix().also {
            it[0, 0] = +(this[1, 1] * this[2, 2] - this[1, 2] * this[2, 1])
            it[0, 1] = -(this[1, 0] * this[2, 2] - this[1, 2] * this[2, 0])
            it[0, 2] = +(this[1, 0] * this[2, 1] - this[1, 1] * this[2, 0])

            it[1, 0] = -(this[0, 1] * this[2, 2] - this[0, 2] * this[2, 1])
            it[1, 1] = +(this[0, 0] * this[2, 2] - this[0, 2] * this[2, 0])
            it[1, 2] = -(this[0, 0] * this[2, 1] - this[0, 1] * this[2, 0])

            it[2, 0] = +(this[0, 1] * this[1, 2] - this[0, 2] * this[1, 1])
            it[2, 1] = -(this[0, 0] * this[1, 2] - this[0, 2] * this[1, 0])
            it[2, 2] = +(this[0, 0] * this[1, 1] - this[0, 1] * this[1, 0])
        }
    }

    // A singular matrix yields an all-zero matrix.
    public fun inverse(): Matrix {
        // The singularity test is exact equality with 0.0, so nearly singular matrices still reach
        // the division. Example: diagonal 2, 4, 1 has determinant 8 and adjugate diagonal 4, 2, 8,
        // so the inverse diagonal is 0.5, 0.25, 1.
        return if (this.determinant() == 0.0) {
            Matrix()
        } else {
            this.adjugate() * (1 / this.determinant())
        }
    }
    // endregion

    // region Arithmetic Operations
    public operator fun times(m: Matrix): Matrix {
        // Standard product with this on the left. Because (this * m) * v equals this * (m * v), m
        // acts on a vector first.
        val result = Matrix()

        for (row in 0..2) {
            for (col in 0..2) {
                var sum = 0.0

                // Row multiplied by column.
                for (i in 0..2) {
                    sum += this[row, i] * m[i, col]
                }

                result[row, col] = sum
            }
        }

        return result
    }

    // Matrix times vector.
    public operator fun times(v: Vector2): Vector2 {
        // The point is extended with 1.0 so the third column adds translation. With rows (1, 0,
        // 5), (0, 1, 7), (0, 0, 1), the point (1, 2) maps to (6, 9).
        val vec3 = doubleArrayOf(v.x, v.y, 1.0)
        val out = DoubleArray(3)

        for (row in 0..2) {
            var total = 0.0

            for (i in 0..2) {
                total += this[row, i] * vec3[i]
            }

            out[row] = total
        }

        // The third component is discarded; nothing is divided by it.
        return Vector2(out[0], out[1])
    }

    public operator fun times(s: Int) = times(s.toDouble())
    public operator fun times(s: Long) = times(s.toDouble())
    public operator fun times(s: Float) = times(s.toDouble())

    /**
     * Scales all nine cells into a new matrix, and the Int, Long and Float overloads widen to this
     * one.
     */
    public operator fun times(s: Double): Matrix {
        return Matrix().also {
            for (i in it.data.indices) {
                it[i] = this[i] * s
            }
        }
    }

    // Matrix plus matrix.
    public operator fun plus(m: Matrix): Matrix {
        // Works element-wise over the nine flat indices. minus follows the same pattern.
        return Matrix().also {
            for (i in it.data.indices) {
                it[i] = this[i] + m[i]
            }
        }
    }

    // Matrix minus matrix.
    public operator fun minus(m: Matrix): Matrix {
        return Matrix().also {
            for (i in it.data.indices) {
                it[i] = this[i] - m[i]
            }
        }
    }
    // endregion

    public override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is Matrix) return false

        // Cells are compared with Double.compareTo, so NaN equals NaN and 0.0 differs from -0.0.
        // This matches contentHashCode in hashCode().
        for (i in data.indices) {
            if (this[i].compareTo(other[i]) != 0) {
                return false
            }
        }

        return true
    }

    public override fun hashCode(): Int {
        return data.contentHashCode()
    }

    public override fun toString(): String {
        // Prints the flat indices three per line, which is the row-major layout.
        return "${Matrix::class.simpleName}[\n" +
                "\t${this[0]}, ${this[1]}, ${this[2]}\n" +
                "\t${this[3]}, ${this[4]}, ${this[5]}\n" +
                "\t${this[6]}, ${this[7]}, ${this[8]}\n]"
    }

}
