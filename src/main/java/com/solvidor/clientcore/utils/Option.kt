/*
 * Optional value with Some and None cases, serialized through OptionSerializer. Values enter
 * through of or the constructors, are transformed with the map variants, and leave through orNull,
 * unwrapOr or unwrap, the last throwing SolvidorError on None.
 */
package com.solvidor.clientcore.utils

import com.solvidor.clientcore.core.actions.OptionSerializer
import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.api.errors.SolvidorErrorType
import kotlinx.serialization.Serializable

@Serializable(with = OptionSerializer::class)
sealed class Option<T> {
    data class Some<T>(val value: T) : Option<T>()
    /**
     * None is a class, not a singleton, so comparisons rely on the equals override below rather
     * than identity.
     */
    class None<T> : Option<T>()

    /**
     * Backs the in operator; None contains nothing and Some compares with ==.
     */
    operator fun<R> contains(value: R): Boolean {
        return when (this) {
            is None -> false
            is Some -> this.value == value
        }
    }

    /**
     * Equality looks only at the case and the wrapped value, so any two None instances are equal
     * whatever their type argument.
     */
    override fun equals(other: Any?): Boolean {
        if(other is None<*>){
            return this is None
        }

        if(other is Some<*> && this is Some){
            return this.value == other.value
        }

        return false
    }

    /**
     * Kept consistent with equals: every None hashes to 0 and Some hashes as its value.
     */
    override fun hashCode(): Int {
        return when(this) {
            is None -> 0
            is Some -> this.value.hashCode()
        }
    }

    fun<R> map(f: (T) -> R): Option<R> = when (this) {
        is None -> None()
        is Some -> Some(f(this.value))
    }

    /**
     * f runs only when the wrapped value is non-null; a null value goes to some(null as R) without
     * calling f.
     */
    fun <R> mapNotNull(f: (T) -> R): Option<R> = when (this) {
        is None -> None()
        is Some -> this.value?.let {
            Some(f(this.value))
        } ?: some(null as R)
    }

    fun<R> mapOr(o: R, f: (T) -> R): R = when (this) {
        is None -> o
        is Some -> f(this.value)
    }

    inline fun <R> mapOrElse(default: () -> R, f: (T) -> R): R = when (this) {
        is None -> default()
        is Some -> f(this.value)
    }

    fun orNull(): T? = when (this) {
        is None -> null
        is Some -> this.value
    }

    fun unwrap(): T = when (this) {
        is None -> throw SolvidorError(SolvidorErrorType.INTERNAL_ERROR, message = "Called unwrap on None")
        is Some -> this.value
    }

    fun unwrapOr(o: T): T = when (this) {
        is None -> o
        is Some -> this.value
    }

    companion object {
        /**
         * A null argument always becomes None, so of never produces Some(null).
         */
        fun <T> of(value: T?): Option<T> = when {
            value == null -> None()
            else -> Some(value)
        }
    }
}
