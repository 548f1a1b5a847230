package app.flow

import app.channels.BufferOverflow
import coroutines2.Job
import app.fusion.FusibleFlow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Tương tự như [JobBoundFlow], nhưng được sử dụng cho [StateFlow].
 */
class JobBoundStateFlow<T>(flow: StateFlow<T>, private val job: Job) :
    StateFlow<T> by flow, Flow<T>, FusibleFlow<T> {
    /**
     * Only fusion is overridden; value and collection come from the wrapped StateFlow through
     * delegation.
     */
    override fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): Flow<T> = fuseStateFlow(context, capacity, onBufferOverflow)
}
