/*
 * Passes a hangup result to the callback: an Exception is routed through invokeCallbackWithError,
 * any other value gives null.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError

@PublishedApi
internal class HangupCallResultHandler(
    private val callback: (Exception?) -> Unit
): (Any?) -> Unit {
    override fun invoke(result: Any?) = if (result is Exception)
        result.invokeCallbackWithError(callback)
    else
        callback(null)
}
