/*
 * Wraps a GetLeg response in a Leg for the callback. Any other response, null included, is handed
 * unchanged to invokeCallbackWithError.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.GetLeg
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.api.models.Leg

/**
 * Passes the fetched leg, or the error, to the callback.
 */
internal class GetLegHandler(private val callback: (Exception?, Leg?) -> Unit) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        if (it is GetLeg) {
            callback(null, Leg(it))
        } else {
            invokeCallbackWithError(it, callback)
        }
    }
}
