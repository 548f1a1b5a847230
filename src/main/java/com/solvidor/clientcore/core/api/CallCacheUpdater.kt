package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.reducers.call.Call
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.CallState

internal class CallCacheUpdater(
    private val api: VoiceAPIImpl,
    private val cache: MutableMap<String, Call>
) : () -> Unit {
    /**
    * Monitors the CallReducer state for modifications to specific calls.
    * It triggers notifications based on relevant state changes:
    * - Triggers [onCallMemberChange] when the member state changes.
    * - Triggers [onCallMediaChange] when the local media or leg state changes, once a local description exists or the call is reconnecting.
    */
    override fun invoke() {
        val modifiedState = (api.store.getState(CallReducer::class) as CallState)
        val modifiedCall = modifiedState.lastModified?.let { modifiedState.calls[it] }
        modifiedState.lastModified?.apply {
            val cachedCall = cache[modifiedState.lastModified]
            // A call missing from state leaves its cache entry in place.
            if (modifiedCall != null) {
                cache[modifiedCall.id] = modifiedCall.copy()
                // The first sighting only seeds the cache; changes are compared from the second
                // update on.
                if (cachedCall != null) {
                    if (modifiedCall.memberState != cachedCall.memberState) {
                        api.onCallMemberChange(modifiedCall)
                    }
                    // Media changes are reported only once a local description exists or while
                    // reconnecting.
                    if ((modifiedCall.localMedia.localDescription != null || modifiedCall.isReconnect) && (modifiedCall.localMedia != cachedCall.localMedia || modifiedCall.legState != cachedCall.legState)) {
                        api.onCallMediaChange(modifiedCall)
                    }
                }
            }
        }
    }
}
