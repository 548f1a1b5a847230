/*
 * Completes the disable-earmuff callback: an Exception result is reported as an error, and any
 * other result, null included, as success.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError

internal class DisableEarmuffCallback(private val callback: (Exception?) -> Unit) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        if (it is Exception) {
            invokeCallbackWithError(it, callback)
        } else
            callback(null)
    }
}
