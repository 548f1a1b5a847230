/*
 * Forwards segment-removal notices to a continuation, which must be assigned to cleaner before any
 * notice arrives.
 */
package app.channel

import coroutines2.CancellableContinuation2
import coroutines2.SegmentWaiter
import segments.ChannelSegment

internal class SegmentCleaner<E> : SegmentWaiter {
    lateinit var cleaner: CancellableContinuation2<ChannelResult<E>>

    override fun onSegmentRemoved(segment: ChannelSegment<*>, index: Int) {
        cleaner.onSegmentRemoved(segment, index)
    }
}
