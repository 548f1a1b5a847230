package matrices

import com.zenratro.math.geometry.Matrix

/**
 * The identity affine transformation (geometry.identity()), shared: copy it before writing into it.
 */
val I: Matrix
    get() = geometry.identity()
