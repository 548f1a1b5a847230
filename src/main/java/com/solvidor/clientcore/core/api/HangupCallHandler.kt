/*
 * Turns an untyped hangup result into the callback: an Exception goes through
 * invokeCallbackWithError, anything else reports null.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError

@PublishedApi
internal class HangupCallHandler(private val callback: (Exception?) -> Unit): (Any?) -> Unit {
    override fun invoke(result: Any?) = if (result is Exception)
        result.invokeCallbackWithError(callback)
    else
        callback(null)
}
