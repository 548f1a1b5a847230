/*
 * Holds one segment of SEGMENT_SIZE atomic slots, identified by id and linked to a previous
 * segment.
 */
package app.concurrency.sync

import jr0.a0_2
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

internal class SemaphoreSegment(
    id: Long,
    prev: SemaphoreSegment?,
    pointers: Int
) : a0_2<SemaphoreSegment>(id, prev, pointers) {

    val slots = AtomicReferenceArray<Any?>(SEGMENT_SIZE)

    override fun r(): Int = SEGMENT_SIZE

    override fun s(index: Int, cause: Throwable?, context: CoroutineContext) {
        // The slot is set to TAKEN before t() is called, so the slot's earlier value is gone by
        // the time t() runs.
        slots.set(index, TAKEN)
        t()
    }

    override fun toString() = "SemaphoreSegment[id=$c, hashCode=${hashCode()}]"
}
