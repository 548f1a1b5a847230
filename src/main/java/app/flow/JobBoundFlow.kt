package app.flow

import app.channels.BufferOverflow
import coroutines2.Job
import app.fusion.FusibleFlow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

/**
 * Ủy quyền mọi thao tác cho [flow] và giữ tham chiếu tới [job].
 */
class JobBoundFlow<T>(flow: FlowWithContext<T>, private val job: Job) :
    FlowWithContext<T> by flow, Flow<T>, FusibleFlow<T> {
    /**
     * Only fusion is overridden here; every other member comes from the delegated flow.
     */
    override fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): Flow<T> = fuseFlow(context, capacity, onBufferOverflow)
}
