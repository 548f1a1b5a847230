/*
 * Holds media events keyed by call id and exposes that map through items, so it can act as a
 * resource-map reducer.
 */
package com.solvidor.clientcore.core.reducers.call

import com.solvidor.clientcore.core.actions.MediaErrorEvent
import com.solvidor.clientcore.core.actions.MediaEvent
import com.solvidor.clientcore.core.actions.RTCStatsUpdate
import com.solvidor.clientcore.core.reducers.IResourceMapReducer
import com.solvidor.clientcore.core.reducers.new

data class MediaEventState(
    val mediaEvents: Map<CallId, MediaEvent> = mutableMapOf()
) : IResourceMapReducer<MediaEvent> {

    /**
     * Declared in the body, so lastModified is left out of equals, hashCode, toString and copy,
     * and a copy starts it at null.
     */
    override var lastModified: String? = null

    override val items: Map<CallId, MediaEvent>
        get() = mediaEvents

    /**
     * Both overloads give new the call id and a lambda returning the action itself, so stats and
     * error events share one map.
     */
    fun update(action: RTCStatsUpdate, callId: CallId): MediaEventState = new(callId) { action }

    fun update(action: MediaErrorEvent, callId: CallId): MediaEventState = new(callId) { action }
}
