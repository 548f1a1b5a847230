/*
 * Reducer that applies SetConfig actions to ConfigState and returns null for any other action.
 */
package com.solvidor.clientcore.core.reducers

import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Reducer

class ConfigReducer(
    logger: TopicLoggerAdapter?,
    override var state: ConfigState = ConfigState()
) : Reducer<ConfigState>(logger) {
    init {
        logger?.v { "STATE INIT: $state" }
    }

    /**
     * The data-class copy holds only strings and booleans, so changing the copy's var fields
     * leaves state unchanged.
     */
    override fun copyState(): ConfigState {
        return state.copy()
    }

    /**
     * For SetConfig, update changes the passed state in place and returns that same object.
     */
    override fun reduce(action: Action<*>, state: ConfigState): ConfigState? {
        return when (val body = action.body) {
            is SetConfig -> state.update(body)
            else -> null
        }
    }
}
