/*
 * Runs after an earlier step: an Exception result goes to the callback as a SolvidorError,
 * otherwise a LegUnmuteRequest is dispatched to the store under the call id.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.LegUnmuteRequest
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta

internal class LegUnmuteCallback(
    private val callback: (Exception?) -> Unit,
    private val api: VoiceAPIImpl,
    private val cid: String,
    private val callId: String,
    private val mid: String
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        if (result is Exception) {
            invokeCallbackWithError(result, callback)
            // Stops here so a failed earlier step never dispatches the unmute request.
            return
        }

        val action = LegUnmuteRequest(cid, callId, mid)
        // Any non-Exception result from the store, null included, counts as success.
        api.store.dispatch(
            Action(action, ActionMeta(callback = { callResult ->
                when (callResult) {
                    is Exception -> invokeCallbackWithError(callResult, callback)
                    else -> callback(null)
                }
            }, entityId = callId))
        )
    }
}
