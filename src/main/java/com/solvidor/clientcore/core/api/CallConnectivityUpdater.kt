/*
 * Compares the call last modified in the call state with its snapshot in the shared cache and
 * reports media connectivity transitions to the listener. Only a change in the kind of
 * connectivity state counts, and only for calls whose leg is not completed. A call with no
 * snapshot yet is only recorded. After the comparison the snapshot is replaced with a copy, so
 * each transition is reported once.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.conversation.LegState
import com.solvidor.clientcore.core.reducers.ConfigReducer
import com.solvidor.clientcore.core.reducers.ConfigState
import com.solvidor.clientcore.core.reducers.call.Call
import com.solvidor.clientcore.core.reducers.call.CallConnectivityState
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.CallState

internal class CallConnectivityUpdater(
    private val api: VoiceAPIImpl,
    private val cache: MutableMap<String, Call>
) : () -> Unit {
    /**
    * Monitors the media connectivity state of calls.
    * Handles reconnection logic when media drops (network change) or re-establishes.
    */
    override fun invoke() {
        val modifiedState = (api.store.getState(CallReducer::class) as CallState)

        // Completed calls are skipped entirely, including the snapshot update below. States are
        // compared by class only, so a Reconnecting followed by another Reconnecting with
        // different contents reports nothing.
        modifiedState.lastModified?.let { callId ->
            modifiedState.calls[callId]?.takeUnless { it.legState.value is LegState.Completed }
                ?.let { modifiedCall ->
                    cache[callId]?.takeUnless { it.callConnectivityState::class == modifiedCall.callConnectivityState::class }
                        ?.let { cachedCall ->
                            when (val connectivity = modifiedCall.callConnectivityState) {
                                CallConnectivityState.New -> {
                                    // Nothing to do for a new connectivity state
                                }
                                is CallConnectivityState.Reconnecting -> {
                                    // If autoReconnectMedia is enabled, attempt to reconnect media automatically.
                                    if ((api.store.getState(ConfigReducer::class) as ConfigState).autoReconnectMedia) {
                                        api._listener?.onCallMediaReconnecting(modifiedCall.id)
                                        // The listener hears of the reconnection attempt before it
                                        // starts. With autoReconnectMedia off, the transition is
                                        // only recorded in the cache.
                                        api.handleCallReconnection(api.store, modifiedCall.id)
                                    }
                                }
                                CallConnectivityState.Connected -> {
                                    // Reconnection is reported only when the snapshot was
                                    // Reconnecting, so New to Connected stays silent.
                                    if (cachedCall.callConnectivityState is CallConnectivityState.Reconnecting) {
                                        api._listener?.onCallMediaReconnection(modifiedCall.id)
                                    }
                                }
                                CallConnectivityState.Disconnected -> {
                                    api._listener?.onCallMediaDisconnect(
                                        modifiedCall.id,
                                        CallDisconnectReason.networkChange
                                    )
                                }
                            }
                        }
                    // Runs whether or not a notification fired, including on a first sighting, so
                    // the next run compares against this state.
                    cache[callId] = modifiedCall.copy()
                }
        }
    }
}
