/*
 * Base class for state holders that Store runs every dispatched action through. processAction
 * takes a snapshot from copyState, passes it to the subclass's reduce, and keeps the result unless
 * reduce returns null. Its boolean tells Store whether to notify this reducer's subscribers, which
 * Store.subscribe appends to the subscribers list.
 */
package com.solvidor.clientcore.redux

import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.d
import com.solvidor.clientcore.core.logging.v

abstract class Reducer<State>(
    val logger: TopicLoggerAdapter?,
    val subscribers: MutableList<StoredSubscription> = mutableListOf()
) {
    init {
        logger?.v { "Reducer created" }
    }


    internal fun processAction(action: Action<*>): Boolean {
        this.logger?.v(action) { this::class.simpleName ?: "reducer" }
        if (action == unitAction)
            return false

        // Reducing a copy keeps the previous state available to compare with reduce's result.
        val oldState = copyState()
        val tempState = reduce(action, oldState)

        // a null result from reduce means the reducer did not handle the action
        val finalAction = tempState != null && (oldState === tempState || oldState == tempState)
        this.state = tempState ?: this.state
        if (finalAction) {
            this.logger?.d(action) { "NEW STATE $state - subscribers: ${subscribers.size}" }
        }

        return finalAction
    }

    abstract fun reduce(action: Action<*>, state: State): State?
    abstract fun copyState(): State

    abstract var state: State
}
