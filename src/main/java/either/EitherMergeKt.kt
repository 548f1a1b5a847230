/*
 * When both sides share one type, merge returns whichever value is stored.
 */
package either

import either.Either.Left
import either.Either.Right

fun <T: Any?> Either<T, T>.merge(): T = when (this) {
    is Left -> getValue()
    is Right -> getValue()
}
