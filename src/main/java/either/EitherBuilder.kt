/*
 * Builds Left or Right values whose two type parameters are fixed by the builder instance.
 */
package either

import either.Either.Left
import either.Either.Right

class EitherBuilder<L, R> {
    fun left(error: L): Either<L, R> = Left(error)

    fun right(value: R): Either<L, R> = Right(value)
}
