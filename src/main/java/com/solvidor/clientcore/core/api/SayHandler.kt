/*
 * Maps a say result onto the callback, sending an Exception through invokeCallbackWithError and
 * reporting null otherwise.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError

@PublishedApi
internal class SayHandler(
    private val callback: (Exception?) -> Unit
): (Any?) -> Unit {
    override fun invoke(result: Any?) = if (result is Exception)
        result.invokeCallbackWithError(callback)
    else
        callback(null)
}
