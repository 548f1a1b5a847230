/*
 * Keeps one event buffer per conversation id. A live event updates the local head and counter,
 * while a buffered event updates the remote head and counter. lastModified names the conversation
 * touched most recently.
 */
package com.solvidor.clientcore.core.reducers

import com.solvidor.clientcore.core.actions.SocketEvent
import com.solvidor.clientcore.core.middlewares.BufferedSocketEvent
import com.solvidor.clientcore.core.reducers.utils.EventBuffer

data class RemoteEventState(
    val buffers: MutableMap<String, EventBuffer<SocketEvent>>  = mutableMapOf(),
    var lastModified: String? = null
) {
    fun update(action: SocketEvent): RemoteEventState {
        // Events without a conversation id share the "default" buffer
        val cid = action.cid ?: "default"
        buffers.getOrPut(cid) { EventBuffer() }.apply {
            // localHead is replaced by every live event, even one whose id is older.
            localHead = action
            lastModified = action.cid ?: "default"
            // A null id counts as -1 and never advances the counter. For example, counter 5 with
            // id 7 gives 7, and with id 3 stays 5.
            localCounter = if ((action.id ?: -1) > localCounter) {
                action.id ?: localCounter
            } else {
                localCounter
            }
            // Raising remoteCounter to at least localCounter makes later buffered events with ids
            // at or below a live id get ignored.
            remoteCounter = if (localCounter > remoteCounter) {
                localCounter
            } else {
                remoteCounter
            }
        }
        return this
    }

    fun update(action: BufferedSocketEvent): RemoteEventState {
        val cid = action.cid
        buffers.getOrPut(cid) { EventBuffer() }.apply {
            // Only a buffered event newer than remoteCounter replaces remoteHead; older or
            // duplicate ids change nothing.
            if (action.id > remoteCounter) {
                remoteCounter = action.id
                remoteHead = action.event
                lastModified = action.cid
            }
        }
        return this
    }
}
