/*
 * Routes media actions into MediaEventState: reduce matches the action body type and passes RTC
 * stats updates and media error events, with the body's id, to the state's update. It yields null
 * for every other body.
 */
package com.solvidor.clientcore.core.reducers.call

import com.solvidor.clientcore.core.actions.MediaErrorEvent
import com.solvidor.clientcore.core.actions.RTCStatsUpdate
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Reducer

internal class MediaEventReducer(logger: TopicLoggerAdapter?, override var state: MediaEventState = MediaEventState()
) : Reducer<MediaEventState>(logger) {
    init {
        // Logs the starting state at verbose level when a logger is supplied.
        logger?.v { "STATE INIT: $state" }
    }

    override fun copyState() = state.copy()

    override fun reduce(action: Action<*>, state: MediaEventState) = with(action) {
        when (this.body) {
            is RTCStatsUpdate -> state.update(this.body, (this.body).id)
            is MediaErrorEvent -> state.update(this.body, (this.body).id)
            else -> null
        }
    }
}
