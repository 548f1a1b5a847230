/*
 * Wraps a StateFlow so that every StateFlow member is delegated to it, while a Job is held beside
 * it. Fusion requests reach the wrapper through fuse.
 */
package app.flow

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Tương tự như [JobBoundFlow], nhưng được sử dụng cho [StateFlow].
 */
@OptIn(InternalCoroutinesApi::class)
class JobBoundStateFlow<T>(flow: StateFlow<T>, private val job: Job) :
    StateFlow<T> by flow, Flow<T>, FusibleFlow<T> {
    /**
     * Operators such as buffer or flowOn call this on a FusibleFlow. It passes the context,
     * capacity and overflow policy unchanged to fuseStateFlow.
     */
    override fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): Flow<T> = fuseStateFlow(context, capacity, onBufferOverflow)
}
