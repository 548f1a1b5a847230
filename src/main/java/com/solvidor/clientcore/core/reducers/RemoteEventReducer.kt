/*
 * Reducer that routes live and buffered socket events into RemoteEventState and returns null for
 * any other action.
 */
package com.solvidor.clientcore.core.reducers

import com.solvidor.clientcore.core.actions.SocketEvent
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.middlewares.BufferedSocketEvent
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Reducer

class RemoteEventReducer(
    logger: TopicLoggerAdapter?,
    override var state: RemoteEventState = RemoteEventState()
) : Reducer<RemoteEventState>(logger) {
    init {
        logger?.v { "STATE INIT: $state" }
    }

    /**
     * Returns the state object itself, not a copy, so changes made through the result reach the
     * reducer's state.
     */
    override fun copyState(): RemoteEventState {
        return state
    }

    /**
     * Both update overloads change the given state in place and return it.
     */
    override fun reduce(action: Action<*>, state: RemoteEventState): RemoteEventState? {
        return when (val body = action.body) {
            is SocketEvent -> state.update(body)
            is BufferedSocketEvent -> state.update(body)
            else -> null
        }
    }
}
