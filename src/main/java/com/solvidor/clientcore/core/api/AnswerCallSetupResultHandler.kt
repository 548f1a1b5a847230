package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.InboundCallFailed
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.reducers.call.CallReducer
import kotlin.jvm.internal.Ref

/**
 * Handles the result of setting up an inbound call: on success subscribes to the call state,
 * otherwise reports the failure to the callback.
 */
internal class AnswerCallSetupResultHandler(
    private val voiceApi: VoiceAPIImpl,
    private val callback: (Exception?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // A String result is the set-up call's leg id. Anything else is a failure, wrapped with
        // its cause when it is an Exception.
        if (it is String) {
            Ref.ObjectRef<(() -> Unit)?>().apply {
                // The unsubscribe function is stored in the same reference the check holds, so the
                // check can cancel itself.
                element = voiceApi.store.subscribe(
                    CallReducer::class,
                    AnswerCallSubscriptionFactory(voiceApi, it, callback, this)
                )
            }
        } else {
            invokeCallbackWithError(
                InboundCallFailed(it as? Exception),
                callback
            )
        }
    }
}
