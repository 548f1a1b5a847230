/*
 * Wraps values as left or right Eithers and unwraps one side, throwing NullPointerException if
 * that side is missing or null.
 */
package either

fun <E: Any?, M: Any?> Either<E, M>.getLeftOrThrow(): E = getLeftOrNull()!!

fun <E: Any?, M: Any?> E.leftOf(): Either<E, M> = Either.left(this)

fun <E: Any?, M: Any?> M.rightOf(): Either<E, M> = Either.right(this)

fun <E: Any?, M: Any?> Either<E, M>.getRightOrThrow(): M = getRightOrNull()!!
