/*
 * Each of the three callbacks logs its id and a summary of its argument, then forwards the same
 * arguments unchanged to the wrapped delegate, so the delegate receives every call in the same
 * order.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.errors.MediaClientError
import com.solvidor.clientcore.core.middlewares.media.MediaClientDelegate
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.clientcore.core.reducers.call.RTCStats

/**
 * Decorator to add the ability to log the MediaClientDelegate events before calling the actual delegate
 */
internal class MediaClientDelegateLogger(private val delegate: MediaClientDelegate, private val logger: TopicLoggerAdapter) :
        MediaClientDelegate {
    override fun onConnectionChange(id: String, state: MediaConnectionState) {
        logger.d { "onConnectionChange() params: $id ${state.name}" }
        delegate.onConnectionChange(id, state)
    }

    override fun onMediaError(id: String, error: MediaClientError) {
        // Only the error code is logged, not the rest of the error object.
        logger.d { "onMediaError() params: $id ${error.code}" }
        delegate.onMediaError(id, error)
    }

    override fun onRtcStats(id: String, rtcStats: RTCStats) {
        // The whole stats object goes into the message through its string form, logged through v
        // rather than d like the other two callbacks.
        logger.v { "onRtcStats() params: $id $rtcStats" }
        delegate.onRtcStats(id, rtcStats)
    }
}
