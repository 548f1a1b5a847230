/*
 * Middleware that runs the callback in a CallbackAction body with its stored value, then forwards
 * every action unchanged.
 */
package com.solvidor.clientcore.core.middlewares

import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.d
import com.solvidor.clientcore.core.logging.v
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Store

fun CallbackMiddleware(
    store: Store,
    logger: TopicLoggerAdapter
): ((Action<*>) -> Action<*>) -> (Action<*>) -> Action<*> =
    { next: (Action<*>) -> Action<*> ->
        { action: Action<*> ->
            logger.v(action) { "" }
            if (action.body is CallbackAction) {
                logger.d(action) { "Invoking Callback with value:${action.body.value}" }
                // The callback runs synchronously before next, so its effects come before later
                // handlers; if it throws, next is never reached.
                action.body.fn(action.body.value)
            }
            next(action)
        }
    }
