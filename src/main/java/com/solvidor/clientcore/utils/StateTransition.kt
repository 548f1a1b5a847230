/*
 * Tracks a value that is settled, waiting for a request to move it to future, or failed. In every
 * case value stays the current one; a failure also keeps the attempted value paired with its
 * exception.
 */
package com.solvidor.clientcore.utils

sealed class StateTransition<T> {
    abstract val requestId: String?
    abstract val value: T

    data class Pending<T>(
        override val value: T,
        val future: T,
        override val requestId: String,
    ) : StateTransition<T>()

    data class Resolved<T>(
        override val value: T,
        override val requestId: String? = null,
    ) : StateTransition<T>()

    data class Failed<T>(
        val error: Pair<T, Exception>,
        override val value: T,
        override val requestId: String? = null
    ) : StateTransition<T>()
}
