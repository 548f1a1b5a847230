/*
 * Holds a counter and an optional head event for each of a local and a remote side.
 */
package com.solvidor.clientcore.core.reducers.utils

data class EventBuffer<EventType>(
    var localCounter: Int = 0,
    var remoteCounter: Int = 0,
    var localHead: EventType? = null,
    var remoteHead: EventType? = null
) {
    companion object {
        const val DEFAULT_NAME = "default"
    }
}
