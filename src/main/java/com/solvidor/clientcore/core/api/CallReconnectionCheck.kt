/*
 * Watches one call's state after a reconnect has started. When the call is Connected, it invokes
 * the stored cancel function to stop watching. While the call reports Reconnecting with a retry
 * count above the cached one, it stores that count and asks the voice API to reconnect again. The
 * cached count lives in a shared IntRef, so it persists across invocations.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.reducers.call.CallConnectivityState
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.CallState
import com.solvidor.clientcore.redux.Store
import kotlin.jvm.internal.Ref

internal class CallReconnectionCheck(
    private val store: Store,
    private val callId: String,
    private val cancel: Ref.ObjectRef<(() -> Unit)?>,
    private val cachedRetryCount: Ref.IntRef,
    private val voiceApi: VoiceAPIImpl
): () -> Unit {
    override fun invoke() {
        (store.getState(CallReducer::class) as CallState).calls[callId]?.also {
            // There is no early return here, and the Reconnecting check below simply finds no
            // match for a connected call.
            if(it.callConnectivityState is CallConnectivityState.Connected)
                cancel.element?.invoke()
            // Reconnect again only when the retry count has grown since the last attempt
            (it.callConnectivityState as? CallConnectivityState.Reconnecting)
                ?.retryCount?.takeIf {
                    it > cachedRetryCount.element
                }?.also {
                    // Example: cached 1 and a retryCount of 2 sets the cache to 2 and runs one
                    // reconnect. A later invocation that still shows 2 does nothing.
                    cachedRetryCount.element = it
                    voiceApi.reconnectCall(
                        store = store,
                        callId = callId
                    )
                }
        }
    }
}
