package com.solvidor.clientcore.core.middlewares

import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.v
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Store

/**
 * Middleware that logs every action's body and meta at verbose level, then passes the action on
 * unchanged.
 */
fun loggingMiddleware(
    store: Store,
    logger: TopicLoggerAdapter
): ((Action<*>) -> Action<*>) -> (Action<*>) -> Action<*> =
    { next: (Action<*>) -> Action<*> ->
        { action: Action<*> ->
            logger.v(action) { "NEW ACTION - ${action.body} - ${action.meta}" }
            // Returns whatever the rest of the chain returns.
            next(action)
        }
    }
