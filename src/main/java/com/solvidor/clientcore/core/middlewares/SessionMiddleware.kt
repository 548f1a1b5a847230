/*
 * Builds a middleware that logs every action, forwards it down the chain, and then re-dispatches
 * the pending socket events of any handled SessionSuccessEvent through the store.
 */
package com.solvidor.clientcore.core.middlewares

import com.solvidor.clientcore.redux.Middleware
import com.solvidor.clientcore.core.actions.SessionSuccessEvent
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.v
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Store

fun SessionMiddleware(
    store: Store,
    logger: TopicLoggerAdapter,
): Middleware {
    return { next ->
        { action ->
            logger.v(action) { "" }
            // Replay starts only after next returns, so the session action finishes the rest of
            // the chain first, and the value returned by next is still returned.
            next(action).also {
                // Replay any events that were queued while the session was being established
                if (action.body is SessionSuccessEvent && action.body.body.pending_events != null) {
                    for (socketEvent in action.body.body.pending_events) {
                        store.dispatch(Action(socketEvent))
                    }
                }
            }
        }
    }
}
