/*
 * Checks the answered leg's media state each time it is invoked and finishes the answer once that
 * state settles. Connected reports success, while Failed or Closed report InboundCallFailed. If no
 * call is found, NoInviteFound is reported. Each of these outcomes also invokes the shared cancel
 * reference so that the check stops running. Any other state leaves it waiting for the next
 * invocation.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.InboundCallFailed
import com.solvidor.clientcore.core.api.errors.NoInviteFound
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.CallState
import kotlin.jvm.internal.Ref

/**
 * Completes the answer callback once the answered call's media connects, fails or closes.
 */
internal class AnswerCallMediaStateCheck(
    private val voiceApi: VoiceAPIImpl,
    private val legIdOrErr: String,
    private val callback: (Exception?) -> Unit,
    private val cancel: Ref.ObjectRef<(() -> Unit)?>
) : () -> Unit {
    /**
     * legIdOrErr is the key into the calls map of the CallReducer state.
     */
    override fun invoke() {
        (voiceApi.store.getState(CallReducer::class) as CallState)
            .calls[legIdOrErr]
            .also { call ->
                val mediaConnectionState = call?.mediaState
                when(mediaConnectionState) {
                    MediaConnectionState.Connected -> {
                        // Unsubscribing before calling back stops later state changes from
                        // completing the same answer a second time.
                        cancel.element?.invoke()
                        callback(null)
                    }
                    MediaConnectionState.Failed,
                    MediaConnectionState.Closed -> {
                        cancel.element?.invoke()
                        invokeCallbackWithError(
                            InboundCallFailed(),
                            callback
                        )
                    }
                    // This branch is also taken when no call is stored under legIdOrErr, because
                    // call?.mediaState is then null.
                    null -> {
                        invokeCallbackWithError(NoInviteFound(), callback)
                        cancel.element?.invoke()
                    }
                    else -> Unit
                }
            }
    }
}
