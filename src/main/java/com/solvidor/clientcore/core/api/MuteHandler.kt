/*
 * Handles the result of an earlier request for a leg. A failure goes straight to the callback.
 * Success dispatches a LegMuteRequest for cid, callId and mid, and the result of that dispatch
 * then decides what the same callback receives.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.LegMuteRequest
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta

@PublishedApi
internal class MuteHandler(
    private val voiceAPI: VoiceAPIImpl,
    private val callback: (Exception?) -> Unit,
    private val cid: String,
    private val callId: String,
    private val mid: String
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        if (result is Exception) {
            result.invokeCallbackWithError(callback)
            return
        }
        // The callback is reached only from the first failure above or from the ActionMeta result
        // here. Setting entityId to callId attaches that result to this call.
        voiceAPI.store.dispatch(
            Action(
                LegMuteRequest(cid, callId, mid),
                ActionMeta(entityId = callId) { dispatchResult ->
                    if (dispatchResult is Exception) {
                        dispatchResult.invokeCallbackWithError(callback)
                        return@ActionMeta
                    }
                    callback(null)
                }
            )
        )
    }
}
