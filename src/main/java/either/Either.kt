/*
 * Holds either a left value of type E or a right value of type M in the sealed subclasses Left and
 * Right. fold and mapRight pick their branch from the subclass. The nullable getters return null
 * for the missing side, so a stored null cannot be told apart from a missing side through those
 * getters alone; isRight still tells them apart.
 */
package either

sealed class Either<out E, out M> {

    companion object EitherCompanion {
        fun <L, R> left(left: L): Left<L, R> = Left(left)

        fun <L, R> right(right: R): Right<L, R> = Right(right)
    }

    /**
     * Calls exactly one of the two functions. The subclass decides which one, and the when needs
     * no else branch because the class is sealed.
     */
    fun <X> fold(fl: (E) -> X, fr: (M) -> X): X = when (this) {
        is Right -> fr(getValue())
        is Left -> fl(getValue())
    }

    abstract fun isRight(): Boolean

    fun isLeft(): Boolean = !isRight()

    abstract fun getLeftOrNull(): E?

    fun getLeft(): E? = getLeftOrNull()

    abstract fun getRightOrNull(): M?

    fun <X> mapRight(f: (M) -> X): Either<E, X> = when (this) {
        is Right -> Right(f(getValue()))
        is Left -> Left(getValue())
    }

    class Left<out L, out R>(private val value: L): Either<L, R>() {

        override fun getLeftOrNull() = value

        override fun getRightOrNull(): R? = null

        override fun isRight() = false

        fun getValue(): L = value

        override fun equals(other: Any?): Boolean = if (other is Left<*, *>) {
            value == other.value
        } else {
            false
        }

        /**
         * A null value hashes to 43 and any other value to its hash times 43, so Left(x) and
         * Right(x) share a hash.
         */
        override fun hashCode(): Int = value?.hashCode()?.times(43) ?: 43

        override fun toString(): String = "Disjunction.Left($value)"
    }

    class Right<out L, out R>(private val value: R): Either<L, R>() {

        override fun getLeftOrNull(): L? = null

        override fun getRightOrNull() = value

        override fun isRight() = true

        fun getValue(): R = value

        override fun equals(other: Any?): Boolean = if (other is Right<*, *>) {
            value == other.value
        } else {
            false
        }

        override fun hashCode(): Int = value?.hashCode()?.times(43) ?: 43

        override fun toString(): String = "Disjunction.Right($value)"
    }
}
