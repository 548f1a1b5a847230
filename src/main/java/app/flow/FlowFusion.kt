package app.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** kotlinx.coroutines' capacity for "no channel of its own unless one is asked for". */
private const val OPTIONAL_CHANNEL = -3

/**
 * Fuses a shared flow with a context, capacity and overflow policy. A shared flow runs no upstream
 * code, so without a buffer and with SUSPEND the flow itself is returned; otherwise it is collected
 * through a buffer of [capacity] on [context].
 */
internal fun <T> SharedFlow<T>.fuseFlow(
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
): Flow<T> {
    if ((capacity == Channel.RENDEZVOUS || capacity == OPTIONAL_CHANNEL) && onBufferOverflow == BufferOverflow.SUSPEND) {
        return this
    }
    val source: Flow<T> = this
    // The plain flow wrapper is not fusible, so buffer does not call fuse on this flow again.
    val buffered = flow { source.collect { emit(it) } }
        .buffer(if (capacity == OPTIONAL_CHANNEL) Channel.BUFFERED else capacity, onBufferOverflow)
    return buffered.flowOn(context)
}

/**
 * A state flow already conflates: a buffer of at most one value (or the default) dropping the
 * oldest changes nothing, so the flow itself is returned; other settings fuse as a shared flow.
 */
internal fun <T> StateFlow<T>.fuseStateFlow(
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
): Flow<T> {
    if ((capacity in 0..1 || capacity == Channel.BUFFERED) && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
        return this
    }
    return fuseFlow(context, capacity, onBufferOverflow)
}
