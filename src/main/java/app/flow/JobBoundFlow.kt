/*
 * Wraps a SharedFlow so that every SharedFlow member is delegated to it, while a Job is held
 * beside it. Fusion requests reach the wrapper through fuse.
 */
package app.flow

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow as FlowWithContext

/**
 * Ủy quyền mọi thao tác cho [flow] và giữ tham chiếu tới [job].
 */
@OptIn(InternalCoroutinesApi::class)
class JobBoundFlow<T>(flow: FlowWithContext<T>, private val job: Job) :
    FlowWithContext<T> by flow, Flow<T>, FusibleFlow<T> {
    /**
     * Operators such as buffer or flowOn call this on a FusibleFlow. It passes the context,
     * capacity and overflow policy unchanged to fuseFlow.
     */
    override fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): Flow<T> = fuseFlow(context, capacity, onBufferOverflow)
}
