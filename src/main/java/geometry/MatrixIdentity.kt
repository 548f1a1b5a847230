package geometry

import com.zenratro.math.geometry.Matrix

private val IDENTITY = Matrix(doubleArrayOf(1.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 1.0))

/**
 * The 3x3 identity affine transformation. The instance is shared: copy it (copyOf) before writing
 * into it.
 */
fun identity(): Matrix = IDENTITY
