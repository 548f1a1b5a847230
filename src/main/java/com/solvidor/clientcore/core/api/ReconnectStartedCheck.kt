/*
 * Checks one call on each run. Once its leg state is Started, it invokes the function held in the
 * shared once ref, and it reports success only if the call is a reconnect.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.conversation.LegState
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.CallState
import kotlin.jvm.internal.Ref

@PublishedApi
internal class ReconnectStartedCheck(
    private val voiceAPI: VoiceAPIImpl,
    private val callId: String,
    private val once: Ref.ObjectRef<(() -> Unit)?>,
    private val callback: (Exception?) -> Unit
) : (() -> Unit)
{
    override fun invoke() {
        val call = (voiceAPI.store.getState(CallReducer::class) as CallState).calls[callId]

        if (call != null && call.legState.value is LegState.Started) {
            once.element?.invoke()

            // A Started call that is not a reconnect still runs once but never reaches the
            // callback. A missing call does nothing.
            if (call.isReconnect)
                callback(null)
        }
    }
}
