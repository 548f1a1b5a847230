/*
 * Moves a StateTransition between its cases. toPending records the target and request id but keeps
 * the current value, toResolved commits a new value, and toFailed turns a pending change into a
 * failure.
 */
@file:JvmName("StateTransitionKt")

package com.solvidor.clientcore.utils

internal fun <T> StateTransition<out T>.toPending(future: T, requestId: String): StateTransition.Pending<T> =
    StateTransition.Pending(
        value = this.value, future = future, requestId = requestId
    )

/**
 * The previous requestId carries over, so resolving a Pending keeps its request id.
 */
internal fun <T> StateTransition<out T>.toResolved(value: T): StateTransition<T> =
    StateTransition.Resolved(value = value, requestId = this.requestId)

@Suppress("UNCHECKED_CAST")
internal fun <T> StateTransition<out T>.toFailed(err: Exception): StateTransition<T> {
    // Only Pending changes; Failed and Resolved come back unchanged and err is dropped.
    return when (this) {
        is StateTransition.Pending -> StateTransition.Failed(
            value = this.value, error = Pair(this.future, err), requestId = this.requestId
        )
        is StateTransition.Failed -> this as StateTransition<T>
        is StateTransition.Resolved -> this as StateTransition<T>
    }
}
