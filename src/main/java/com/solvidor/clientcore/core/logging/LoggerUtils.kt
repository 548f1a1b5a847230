/*
 * Logging helpers for actions and callbacks: extensions on TopicLoggerAdapter prefix a message
 * with the action body's class name and the action's meta UUID, and the callbackLogger wrappers
 * turn a one-, two- or three-argument callback into one that logs its arguments before forwarding
 * the call unchanged.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.redux.Action

/**
 * The prefix is built inside the lambda, so fn runs only if the adapter evaluates it; simpleName
 * is null for anonymous classes, so a message can read "unknown <uuid> sent".
 */
internal fun TopicLoggerAdapter.a(action: Action<*>, fn: () -> String) {
    a { "${action.body::class.simpleName ?: "unknown"} ${action.meta.uuid} ${fn()}" }
}

/**
 * Wraps [fn] so that every invocation is logged before it runs; an [Exception] as first argument is logged as an error.
 */
internal fun <R, P1> callbackLogger1(fn: (P1) -> R, logger: TopicLoggerAdapter, tag: String): (P1) -> R {
    return {
        // When cause is null the message ends with an empty string instead of "null".
        when (it) {
            is Exception -> logger.e { "$tag Callback - Error: ${it.message} ${it.cause ?: ""}" }
            else -> logger.i { "$tag Callback - params: $it" }
        }
        // The exception is not rethrown; fn still receives it after logging, so the wrapped
        // callback handles the error itself.
        fn(it)
    }
}

/**
 * Only param1 is tested for Exception; in the error branch param2 is left out of the message.
 */
internal fun <R, P1, P2> callbackLogger2(fn: (P1, P2) -> R, logger: TopicLoggerAdapter, tag: String): (P1, P2) -> R {
    return { param1, param2 ->
        when (param1) {
            is Exception -> logger.e { "$tag Callback - Error: ${param1.message} ${param1.cause ?: ""}" }
            else -> logger.i { "$tag Callback - params: $param1, $param2" }
        }
        fn(param1, param2)
    }
}

/**
 * Same rule as callbackLogger2: param2 and param3 appear in the log only on the non-error path.
 */
internal fun <R, P1, P2, P3> callbackLogger3(fn: (P1, P2, P3) -> R, logger: TopicLoggerAdapter, tag: String): (P1, P2, P3) -> R {
    return { param1, param2, param3 ->
        when (param1) {
            is Exception -> logger.e { "$tag Callback - Error: ${param1.message} ${param1.cause ?: ""}" }
            else -> logger.i { "$tag Callback - params: $param1, $param2, $param3" }
        }
        fn(param1, param2, param3)
    }
}

internal fun TopicLoggerAdapter.d(action: Action<*>, fn: () -> String) {
    d { "${action.body::class.simpleName ?: "unknown"} ${action.meta.uuid} ${fn()}" }
}

internal fun TopicLoggerAdapter.e(action: Action<*>, fn: () -> String) {
    e { "${action.body::class.simpleName ?: "unknown"} ${action.meta.uuid} ${fn()}" }
}

internal fun TopicLoggerAdapter.i(action: Action<*>, fn: () -> String) {
    i { "${action.body::class.simpleName ?: "unknown"} ${action.meta.uuid} ${fn()}" }
}

internal fun TopicLoggerAdapter.v(action: Action<*>, fn: () -> String) {
    v { "${action.body::class.simpleName ?: "unknown"} ${action.meta.uuid} ${fn()}" }
}

internal fun TopicLoggerAdapter.w(action: Action<*>, fn: () -> String) {
    w { "${action.body::class.simpleName ?: "unknown"} ${action.meta.uuid} ${fn()}" }
}
