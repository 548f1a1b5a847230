/*
 * Middleware that catches any Exception thrown further down the chain, logs it, and passes on an
 * ErrorReport holding the error and the failing action.
 */
package com.solvidor.clientcore.core.middlewares

import com.solvidor.clientcore.core.actions.ErrorReport
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.e
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Actionable
import com.solvidor.clientcore.redux.Store

fun exceptionHandlerMiddleware(
    store: Store,
    logger: TopicLoggerAdapter
): ((Action<*>) -> Action<*>) -> (Action<*>) -> Action<out Actionable> =
    { next: (Action<*>) -> Action<*> ->
        { action: Action<*> ->
            try {
                next(action)
            } catch (error: Exception) {
                logger.e(action) { "Unhandled Exception:\n $error" }
                // The report goes to next rather than store.dispatch, so earlier middlewares never
                // see it.
                next(
                    Action(
                        ErrorReport(error, action)
                    )
                )
            }
        }
    }
